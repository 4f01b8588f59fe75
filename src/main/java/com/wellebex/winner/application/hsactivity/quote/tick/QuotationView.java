/*
 * Draws a line chart of QuoteEntry closes inside a framed, dashed grid, with ten price labels on
 * the left and a crosshair at cursorIndex. Each draw also sends the close and the formatted date
 * and time of the cursor's tick, or of the latest tick, to QuotationMainView. The D-pad and
 * trackball move the cursor, which wraps within pointCount positions. Touches go to a
 * GestureDetector built in init, and init must run before the first draw because onDraw uses the
 * paint that init creates. While a cursor is shown, the parent is asked not to intercept touches.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.QuoteInfo;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint({ "SimpleDateFormat" })
public class QuotationView extends View {
	QuoteInfo quote;
	public static final Typeface typeface = Typeface.create(Typeface.DEFAULT,
			Typeface.NORMAL);
	private QuotationMainView mainView;
	private Paint paint;
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener = new QuotationGestureListener(
			this);

	private int priceTextSize = 14;
	private int fontHeight = 0;
	private int numberWidth = 0;

	List<QuoteEntry> ticks;

	// Number of horizontal slots the plot width is divided into: tick i is drawn at i * width /
	// pointCount.
	private int pointCount = 300;
	QuoteEntry selectedTick;
	// -1 means no cursor; any value of 0 or more shows the crosshair.
	public int cursorIndex = -1;

	private Context context = null;

	// Two pixels drawn, one skipped; used only for the grid lines.
	private DashPathEffect dashEffect = new DashPathEffect(
			new float[] { 2, 1 }, 0);

	public QuotationView(Context context) {
		super(context);

		this.context = context;
	}

	public QuotationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	// The parse pattern expects the date in yyyyMMdd form followed directly by HH:mm:ss, so the
	// time from StringUtils.formatTime must take that form; any parse failure returns an empty
	// string.
	private static String formatTime(String date_s, String time_s) {
		String result = "";
		time_s = StringUtils.formatTime(time_s);
		String date_time = date_s + time_s;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH:mm:ss");
		SimpleDateFormat formatter2 = new SimpleDateFormat(
				"yyyy-MM-dd\nHH:mm:ss");
		try {
			Date date = formatter.parse(date_time);
			if (date != null) {
				result = formatter2.format(date);
			}
		} catch (Exception e) {
		}
		return result;
	}

	private void drawChart(Canvas canvas, Paint paint, int width, int height,
			int focusIndex) {
		// The left strip, numberWidth wide, holds the price labels.
		int leftSpace = numberWidth;
		int cLeft = leftSpace + 0;
		int cWidth = width - (leftSpace + 1);
		// 无论如何边框总要显示
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(false);
		// The frame is drawn before the empty-data check, so it appears even with no ticks.
		canvas.drawRect(cLeft, 0, cLeft + cWidth, height + 0, paint);
		// The plot area shrinks one pixel inside the frame on each side.
		cLeft += 1;
		cWidth -= 2;
		int cHeight = height - 2;

		PathEffect pe = paint.getPathEffect();
		paint.setPathEffect(dashEffect);

		// 绘制网格线
		for (int i = 1; i < 9; ++i) {
			// Eight dashed lines split the height into nine bands: a cHeight of 270 puts them at
			// 31, 61, up to 241.
			float lineY = (float) cHeight * i / 9.0f + 1.0f;
			canvas.drawLine(cLeft, lineY, cLeft + cWidth, lineY, paint);
		}
		float left = cLeft;
		float bottom = cHeight + 1;
		float right = cLeft + cWidth;
		canvas.drawLine(left, bottom, right, bottom, paint);

		if (ticks == null || ticks.size() <= 0) {
			return;
		}

		// The top of the scale is the latest close times 1.1, and the bottom is 0: with a latest
		// close of 100 the top is 110, and a close of 55 sits halfway up.
		float scale = 1.1f;

		// 最新价乘以比例作为最大值
		float maxValue = ticks.get(ticks.size() - 1).getClose() * scale;

		paint.setPathEffect(pe);

		int tickCount = ticks.size();

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ColorUtils.labelColor);
		float x = left;

		float lastClose = 0;

		// At i = 0 both ends are the first close at the left edge, so the first segment has zero
		// length.
		for (int i = 0; i < tickCount; ++i) {
			float y = ticks.get(i).getClose();
			if (i == 0) {
				lastClose = ticks.get(i).getClose();
			}
			paint.setColor(ColorUtils.lineColors[0]);
			float offsetX;
			// A pointCount of 0 keeps every point at the left edge instead of dividing by zero.
			if (pointCount == 0) {
				offsetX = x;
			} else {
				offsetX = (float) i * cWidth / pointCount + left;
			}
			canvas.drawLine(x, cHeight - lastClose / maxValue * cHeight,
					offsetX, cHeight - y / maxValue * cHeight, paint);
			lastClose = ticks.get(i).getClose();
			x = offsetX;
		}

		// 在左侧绘制数值
		paint.setColor(ColorUtils.labelColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);

		float price;

		int xLeft = cLeft - 3;

		// If the top label does not fit left of the frame, all labels move inside the plot,
		// left-aligned at x = 1.
		if (paint.measureText(DecimalUtils.formatAmount(Float.valueOf(maxValue))) > xLeft) {
			xLeft = 1;
			paint.setTextAlign(Paint.Align.LEFT);
		}
		// Ten labels step from maxValue down to 0 in ninths; the added fontHeight * (1 - i/9) puts
		// the top label's baseline one font height down and the bottom label's on the bottom line.
		for (int i = 0; i <= 9; ++i) {
			price = maxValue - maxValue * i / 9.0f;
			String price_str;
			// Values of 10000 or more use formatLargeNumber.
			if (price >= 10000) {
				price_str = StringUtils.formatLargeNumber((long) price);
			} else {
				price_str = DecimalUtils.formatAmount(Float.valueOf(price));
			}
			canvas.drawText(price_str, xLeft, (float) cHeight * i / 9.0f + 1
					+ fontHeight * (1 - i / 9.0f), paint);
		}

		// 绘制十字线
		if (hasCursor() && focusIndex < tickCount) {
			// The vertical line runs through the cursor slot, and the horizontal line runs at that
			// tick's close on the same scale as the plot.
			paint.setColor(ColorUtils.cursorColor);

			float px = left + (float) focusIndex * cWidth / pointCount;
			canvas.drawLine(px, 1, px, bottom, paint);
			float py = cHeight - ticks.get(focusIndex).getClose()
					* (float) cHeight / maxValue;

			canvas.drawLine(left, py, right, py, paint);
			paint.setAntiAlias(true);
		}
	}

	boolean isInContainingRect(float x, float y) {
		return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
	}

	// Wraps so that 0 is skipped: with pointCount 300, 1 goes to 300. With no cursor, -1 becomes
	// -2 and then 298.
	private void moveCursorLeft() {
		if (pointCount == 0) {
			return;
		}
		--cursorIndex;
		if (cursorIndex <= 0)
			cursorIndex += pointCount;
	}

	// pointCount wraps to 1; with no cursor, -1 becomes 0.
	private void moveCursorRight() {
		if (pointCount == 0) {
			return;
		}
		if (cursorIndex == pointCount) {
			cursorIndex = 1;
			return;
		}
		++cursorIndex;
	}

	public final void init() {
		paint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(gestureListener);
		priceTextSize = getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
	}

	public final void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public final void setMainView(QuotationMainView view) {
		this.mainView = view;
		this.quote = view.getQuote();
	}

	public final void setTicks(List<QuoteEntry> ticks) {
		this.ticks = ticks;
	}

	protected final boolean isCursorAt(float x) {
		return getIndexAt(x) == cursorIndex;
	}

	// x is measured from the plot's left edge: width 400, numberWidth 100 and pointCount 300 map x
	// = 350 to index 250. Touches left of the plot give 0, and results are capped at pointCount.
	protected final int getIndexAt(float x) {
		int index = 0;
		x -= numberWidth;
		if (x >= 0 && x <= getWidth()) {
			index = Math.round(x * pointCount / (getWidth() - numberWidth));
			System.out.println("cursorIndex: " + String.valueOf(index));
		}
		if (index > pointCount) {
			index = pointCount;
		}
		return index;
	}

	public final boolean hasCursor() {
		if (cursorIndex >= 0) {
			return true;
		} else {
			return false;
		}
	}

	// Puts the cursor on the first tick whose time, open and close match selectedTick; with no
	// match, the cursor stays where it was.
	public final void locateSelectedTick() {
		if (selectedTick != null) {
			int i = 0;
			for (QuoteEntry tick : ticks) {
				if (tick.getTime() == selectedTick.getTime()
						&& tick.getOpen() == selectedTick.getOpen()
						&& tick.getClose() == selectedTick
								.getClose()) {
					cursorIndex = i;
					return;
				}
				++i;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// While a cursor is shown, the parent cannot take over the gesture, for example to scroll.
		if (hasCursor()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 为画笔设置参数
		Paint linePaint = new Paint();
		linePaint.setTextSize(priceTextSize);
		linePaint.setTypeface(typeface);
		// 获取自适应参数
		numberWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_numwidth);
		fontHeight = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);

		int w = getWidth();
		int h = getHeight();
		if (mainView != null && ticks != null && ticks.size() > 0) {
			// With no cursor, or a cursor past the last tick, the latest entry is shown.
			if (cursorIndex == -1 || cursorIndex >= ticks.size()) {
				mainView.showPriceAndDate(
						DecimalUtils.formatAmount(Long
								.valueOf(ticks.get(ticks.size() - 1).getClose())),
						formatTime(
								"" + ticks.get(ticks.size() - 1).getTime(),
								ticks.get(ticks.size() - 1).getOpen() + ""));
			} else {
				mainView.showPriceAndDate(
						DecimalUtils.formatAmount(Long
								.valueOf(ticks.get(cursorIndex).getClose())),
						formatTime("" + ticks.get(cursorIndex).getTime(), ticks
								.get(cursorIndex).getOpen() + ""));
			}
		}
		// paint is created in init, so init must have run before this point.
		paint.setAntiAlias(true);
		paint.setTextSize(priceTextSize);
		paint.setTypeface(typeface);

		drawChart(canvas, paint, w, h, cursorIndex);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only left and right are consumed, and each triggers a redraw; other keys go to the
		// default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT: {
			moveCursorLeft();
			break;
		}
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			moveCursorRight();
			break;
		}
		default: {
			return super.onKeyDown(keyCode, event);
		}
		}
		invalidate();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		float x = event.getX();
		// Only purely horizontal trackball motion moves the cursor, one step in its direction per
		// event.
		if (0 == event.getY()) {
			if (x > 0) {
				moveCursorRight();
			} else if (x < 0) {
				moveCursorLeft();
			}
			invalidate();
			return true;
		}
		return super.onTrackballEvent(event);
	}
}
