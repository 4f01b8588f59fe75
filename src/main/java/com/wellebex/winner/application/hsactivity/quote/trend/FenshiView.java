/*
 * Draws an intraday price-and-volume chart for one security on an Android view, with an optional
 * lead-index line, a comparison line and a movable cursor. setStock must run first, because it
 * fixes the trading sessions, the total minutes mapped across the chart width and the axis labels.
 * setTrendData or setExtendedData then supply the rows that onDraw reaches through getCurrentData.
 * In mode 0 the draw methods read rows straight from the response; in mode 1 setTrendData rebuilds
 * a ticks array and running averages from trade details, and separate draw methods read those.
 * Keys, the trackball and a gesture listener move cursorIndex, which every draw pass uses to place
 * the crosshair, the readouts and the time box.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.common.period.TradingPeriod;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.chart.indicator.TradeDetailResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the layout of the last draw pass in package fields so that hitTest, indexAt and the
 * gesture listener can map touches back to chart points.
 */
public class FenshiView extends View {
	public static final Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
	private Paint paint;
	/**
	 * Bounds of the price frame from the most recent draw pass; hitTest and indexAt read them, so
	 * touches before the first draw see zeros.
	 */
	int areaLeft;
	int areaWidth;
	int areaHeight;
	int areaTop;
	/**
	 * Position and size of the cursor bitmap from the last draw pass; hitTestRedPoint reads them
	 * and clearRedPoint zeroes them.
	 */
	private float redPointLeft;
	private float redPointTop;
	private int redPointWidth;
	private int redPointHeight;
	/**
	 * Second series drawn against basePrice; while it is set, the main price range is rescaled so
	 * that both lines share one percentage axis.
	 */
	TimeSegmentResponse compareData;
	private NinePatch focusPatch;
	/**
	 * Trade-detail rows that setTrendData turns into ticks in mode 1; that rebuild returns early
	 * while this is null.
	 */
	private TradeDetailResponse sourceData;
	private GestureDetector gestureDetector;
	private Bitmap redPoint;
	/**
	 * The static reset helpers further down zero these fields.
	 */
	int touchLeft;
	int touchTop;
	int touchRight;
	int touchBottom;
	// 0: normal time-sharing data, 1: points rebuilt from trade details
	int mode = 0;
	private final int marginTop = 5;
	private int volumeTitleHeight;
	private final int marginBottom = 5;
	private final int defaultPointCount = 241;
	private final String[] columnTitles = { "时间", "现价", "涨跌", "幅度", "均价" };
	/**
	 * Fallback axis labels, used when buildTimeLabels has produced none.
	 */
	private final String[] defaultTimeTexts = { "9:30", "11:30/13:00", "15:00" };
	private Context context;
	SecurityQuote stock;
	StockTimeSharingResponse trendData;
	LeadIndexTimeSharingReport extendedData;
	/**
	 * When non-null, getCurrentData returns this ahead of both extendedData and trendData.
	 */
	private TimeSharingReport overrideData;
	/**
	 * Mode 1 points: slot k holds the trade at time k shifted right by the number of repeated
	 * times seen so far, and setTrendData fills the gaps.
	 */
	PointInfo[] ticks;
	/**
	 * Dash pattern of 2 on and 1 off, used for the inner grid lines.
	 */
	private DashPathEffect dashEffect;
	/**
	 * Number of points drawn; cursor moves wrap within 1..pointCount.
	 */
	int pointCount;
	/**
	 * Divisor that turns a point index into an x position. setStock sums the session lengths into
	 * it, and mode 1 adds the duplicate count.
	 */
	int tradingMinutes;
	private int priceTextSize;
	private int fontHeight;
	private int numberWidth;
	private int dataWidth;
	private float selectedX;
	/**
	 * Set true by setExtendedData and false by setTrendData; it selects the lead-index data and
	 * drawing.
	 */
	boolean extendedMode;
	private String[] timeTexts;
	private List<TradingPeriod> sessions;
	/**
	 * Zero hides the cursor; any other value is one more than the row under the crosshair.
	 */
	public int cursorIndex;
	/**
	 * Reference price for compareData, playing the role that prevClose plays for the main line.
	 */
	private float basePrice;
	private FenshiMainView mainView;
	private final float touchRange = 50;
	/**
	 * Set by setStock from the security's time offset and applied in normalizeMinute.
	 */
	private int timeOffsetHours;
	private int timeOffsetMinutes;
	/**
	 * Count of repeated trade times in the last mode 1 rebuild; setTrendData subtracts it from
	 * tradingMinutes before counting again.
	 */
	private int duplicateCount;
	/**
	 * Highest filled slot in ticks, or -1 before any mode 1 rebuild.
	 */
	int lastIndex;
	/**
	 * Largest single trade volume from the last rebuild; it is the top of the mode 1 volume scale.
	 */
	long maxVolume;
	/**
	 * normalizeMinute shifts by the offset only when this flag and useTimeOffset are both true.
	 */
	private boolean useSessionClock;
	private boolean useTimeOffset;
	private GestureDetector.OnGestureListener gestureListener;
	/**
	 * Running volume-weighted averages, one per tick up to lastIndex, refilled by
	 * computeAveragePrices.
	 */
	protected List<Float> averagePrices;

	/**
	 * Sets the same defaults as the two-argument constructor. gestureListener must exist before
	 * initView, because initView builds the GestureDetector from it.
	 */
	public FenshiView(Context context) {
		super(context);
		volumeTitleHeight = 30;
		this.context = null;
		stock = null;
		trendData = null;
		extendedData = null;
		overrideData = null;
		ticks = null;
		dashEffect = new DashPathEffect(new float[] { 2, 1 }, 0);
		pointCount = 0;
		tradingMinutes = 241;
		priceTextSize = 14;
		fontHeight = 0;
		numberWidth = 0;
		dataWidth = 80;
		selectedX = 0;
		extendedMode = false;
		timeTexts = null;
		sessions = null;
		cursorIndex = 0;
		basePrice = 0;
		mainView = null;
		timeOffsetHours = 0;
		timeOffsetMinutes = 1;
		duplicateCount = 0;
		lastIndex = -1;
		maxVolume = 0;
		useSessionClock = true;
		useTimeOffset = true;
		gestureListener = new FenshiGestureListener(this);
		averagePrices = new ArrayList<Float>();
		this.context = context;
		initView();
	}

	/**
	 * Layout-inflation constructor; it sets the same defaults as the one-argument constructor.
	 */
	public FenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		volumeTitleHeight = 30;
		this.context = null;
		stock = null;
		trendData = null;
		extendedData = null;
		overrideData = null;
		ticks = null;
		dashEffect = new DashPathEffect(new float[] { 2, 1 }, 0);
		pointCount = 0;
		tradingMinutes = 241;
		priceTextSize = 14;
		fontHeight = 0;
		numberWidth = 0;
		dataWidth = 80;
		selectedX = 0;
		extendedMode = false;
		timeTexts = null;
		sessions = null;
		cursorIndex = 0;
		basePrice = 0;
		mainView = null;
		timeOffsetHours = 0;
		timeOffsetMinutes = 1;
		duplicateCount = 0;
		lastIndex = -1;
		maxVolume = 0;
		useSessionClock = true;
		useTimeOffset = true;
		gestureListener = new FenshiGestureListener(this);
		averagePrices = new ArrayList<Float>();
		this.context = context;
		initView();
	}

	// Shifts a minute of the day by the market's time offset and wraps it into one day.
	private int normalizeMinute(int minute) {
		if (useSessionClock && useTimeOffset) {
			// Example: an offset of 800 in setStock gives timeOffsetMinutes 480, so with
			// timeOffsetHours 0 the shift is zero and 570 stays 570; with timeOffsetHours 1 it
			// becomes 510. Adding 1440 before the modulo keeps results in 0..1439 for inputs down
			// to -1440.
			int shifted = 480 - (timeOffsetMinutes + timeOffsetHours * 60) + minute;
			return (shifted < 0 ? shifted + 1440 : shifted) % 1440;
		}
		// Without an offset the minute is only wrapped, so 1500 becomes 60.
		return (minute < 0 ? minute + 1440 : minute) % 1440;
	}

	/**
	 * Line height from the top of the tallest glyph to the descent, rounded up, plus 2 px of
	 * padding; it sizes the focus boxes around the cursor texts.
	 */
	private static int getTextHeight(Paint paint) {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		return (int) Math.ceil(metrics.descent - metrics.top) + 2;
	}

	/**
	 * Passes the change from prevClose as a fraction to StringUtils.formatPercent: prevClose 10
	 * and d 10.5 give 0.05. A zero prevClose returns the fixed zero string instead of dividing.
	 */
	private String formatPercent(double d) {
		double base = stock.getPrevClose();
		double percent = d - base;
		if (base == 0)
			return "0.00%";
		else
			return StringUtils.formatPercent(percent / base);
	}

	/**
	 * Draws the mode 0 price area: frame and grid, the price line with a gradient fill, price and
	 * percent labels at five levels, then the lead-index or average line, the compare line and,
	 * when highlightedIndex is non-zero, the crosshair with its price box. cy is the price area
	 * height; the frame spans y 5 to cy + 5 and plotting starts at y 6.
	 */
	private void drawPriceChart(Canvas canvas, Paint paint, int cx, int cy, int highlightedIndex) {
		TimeSegmentResponse data = getCurrentData();
		if (data == null)
			return;
		int left = numberWidth + 0;
		int frameWidth = cx - (numberWidth + 1);
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		canvas.drawRect(left, 5, left + frameWidth, cy + 5, paint);
		// Saved for hitTest and indexAt, which read the frame drawn on the last pass.
		areaLeft = left;
		areaTop = 5;
		areaWidth = frameWidth;
		areaHeight = cy;
		int x = left + 1;
		int chartHeight = cy - 2;
		int width = frameWidth - 2;
		// Quarter height for the three dashed horizontals; the solid middle line drawn next marks
		// the previous close.
		int h_cell = chartHeight / 4;
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
			float lineY = h_cell * i + 6;
			canvas.drawLine(x, lineY, x + width, lineY, paint);
		}
		paint.setPathEffect(null);
		float startX = x;
		float middleY = chartHeight / 2 + 6;
		float endX = x + width;
		canvas.drawLine(startX, middleY, endX, middleY, paint);
		paint.setAntiAlias(true);
		// The dash effect is swapped in for the vertical grid lines, and the saved effect is
		// restored afterwards.
		PathEffect bk_path = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
			float lineX = startX + (float) width * i / 4.0F;
			canvas.drawLine(lineX, 6.0F, lineX, chartHeight + 6, paint);
		}
		paint.setPathEffect(bk_path);
		// An empty high or low defaults to 1% around prevClose, and a flat day at prevClose gets a
		// 0.1 upper range, so the flat case does not leave a zero range. Example: base 10 with no
		// data gives high 10.1 and low 9.9.
		double high = data.getHighPrice2();
		double low = data.getMinPrice();
		double base = stock.getPrevClose();
		if (high == 0)
			high = base * 0.01D + base;
		if (low == 0)
			low = base - base * 0.01D;
		if (high == low && high == base)
			high = 0.1D + base;
		// Lead levels are offsets in ten-thousandths of prevClose: level 150 on base 10 maps to
		// 10150 * 10 / 10000 = 10.15. The price range is widened to contain that line.
		if (extendedMode) {
			LeadIndexTimeSharingReport lead_data = (LeadIndexTimeSharingReport) data;
			double max_index = lead_data.getMaxLevel() + 10000.0F;
			double max_actual = (float) (max_index * base / 10000D);
			if (max_actual > high)
				high = max_actual;
			double min_index = lead_data.getMinLevel() + 10000.0F;
			double min_actual = (float) (min_index * base / 10000D);
			if (min_actual < low)
				low = min_actual;
		}
		// keep the previous close in the vertical middle
		double upRange = high - base;
		// Example: base 10, high 10.5 and low 9.8 give an up range of 0.5, which is the larger
		// side, so low becomes 9.5 and the scale is symmetric.
		double downRange = base - low;
		if (upRange > downRange)
			low = base - upRange;
		else
			high = base + downRange;
		double zy;
		double zf;
		double scale;
		// zy and zf are the relative upper ranges of the main and compare series, and scale = zf /
		// zy, or -1 when either is zero. Example: base 10 and high 10.2 give zy 0.02; basePrice 20
		// and c_high 20.6 give zf 0.03 and scale 1.5.
		if (compareData != null) {
			double upSpan = high - base;
			zy = upSpan / base;
			double c_high = compareData.getHighPrice2();
			double c_low = compareData.getMinPrice();
			if (c_high == 0)
				c_high = basePrice + basePrice * 0.01D;
			if (c_low == 0)
				c_low = basePrice - basePrice * 0.01D;
			if (c_high == c_low && c_high == basePrice)
				c_high = 0.1D + basePrice;
			// Makes the compare range symmetric around basePrice, using whichever side is larger.
			if (!(c_high - basePrice > basePrice - c_low))
				c_high = basePrice - c_low + basePrice;
			zf = (c_high - basePrice) / basePrice;
			if (zy != 0.0D && zf != 0.0D)
				scale = zf / zy;
			else
				scale = -1D;
			// A compare move larger than the main one widens the main range: in the example above
			// high becomes 10.3 and low 9.7, so both series share one percentage axis. A smaller
			// compare move instead stretches the compare range further down.
			if (scale > 1.0D) {
				low = base - (base - low) * scale;
				high = base + upSpan * scale;
			}
		} else {
			zf = 0.0D;
			zy = 0.0D;
			scale = -1D;
		}
		paint.setColor(ColorUtils.priceLineColor);
		paint.setStrokeWidth(1);
		Path path = new Path();
		Path bath = new Path();
		data.selectRow(0);
		// Row 0 starts the line and falls back to prevClose when its price is zero.
		float firstPrice = data.getCurrentPrice();
		float price = 0.0F == firstPrice ? stock.getPrevClose() : firstPrice;
		double scaleHeight = chartHeight;
		double range = high - low;
		// Maps price to y as (high - price) * chartHeight / range + 6. With chartHeight 200, high
		// 10.5 and low 9.5, price 10 lands at 106, which is the middle line.
		float y_cursor = (float) ((high - price) * scaleHeight / range + 6.0);
		path.moveTo(startX, y_cursor);
		// bath runs one pixel below the price line and is later closed down to the frame bottom to
		// form the gradient fill region.
		bath.moveTo(startX, y_cursor + 1);
		float last_x = 0.0F;
		for (int i = 1; i < pointCount; i++) {
			data.selectRow(i);
			// x advances by width / tradingMinutes per row, so a row at index tradingMinutes would
			// reach the right edge.
			last_x = (float) i * width / tradingMinutes + startX;
			double pointPrice = data.getCurrentPrice();
			float pointY = (float) ((high - pointPrice) * scaleHeight / range + 6.0);
			// A zero price repeats the previous y, which draws a flat segment over rows without
			// data.
			if (0.0 == pointPrice)
				pointY = y_cursor;
			path.lineTo(last_x, pointY);
			bath.lineTo(last_x, pointY + 1);
			y_cursor = pointY;
		}
		paint.setAntiAlias(true);
		canvas.drawPath(path, paint);
		// Closes the fill shape down to the frame bottom and back to the start.
		bath.lineTo(last_x, areaHeight + 5 + 1);
		bath.lineTo(startX, areaHeight + 5 + 1);
		int gradientColors[] = {
				-13936009, 2841207
		};
		Shader shader = new LinearGradient(0F, 5F, 0F, areaHeight, gradientColors, null, Shader.TileMode.CLAMP);
		// PathShape's standard size equals the bounds set below, so the path draws unscaled in
		// canvas coordinates.
		int fillWidth = (int) last_x - x;
		PathShape pathShape = new PathShape(bath, fillWidth, areaHeight);
		ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
		shapeDrawable.getPaint().setShader(shader);
		shapeDrawable.getPaint().setAntiAlias(true);
		shapeDrawable.setBounds(0, 0, fillWidth, areaHeight);
		shapeDrawable.draw(canvas);
		double labelHigh;
		double labelLow;
		// With a compare series and zy at zero, the labels apply the compare's relative range to
		// base; otherwise they show high and low.
		if (compareData != null && zy == 0.0D) {
			labelHigh = (zf + 1.0D) * base;
			labelLow = (1.0D - zf) * base;
		} else {
			labelHigh = high;
			labelLow = low;
		}
		paint.setColor(ColorUtils.baseTextColor);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setStyle(Paint.Style.FILL);
		String text = "--";
		if (0.0D != base)
			text = StockInfoMessage.formatFor(stock.getSecurity()).format(base);
		// Labels are right-aligned 5 px left of the plot. If the formatted high would not fit in
		// that margin less 10 px, every left-side label switches to left alignment at x = 1.
		int text_len = x - 5;
		paint.setTextAlign(Paint.Align.RIGHT);
		boolean alignRight;
		if (paint.measureText(StockInfoMessage.formatFor(stock.getSecurity()).format(labelHigh)) > text_len - 10) {
			paint.setTextAlign(Paint.Align.LEFT);
			text_len = 1;
			alignRight = false;
		} else {
			alignRight = true;
		}
		float textX = text_len;
		canvas.drawText(text, textX, middleY, paint);
		// Percent labels are right-aligned 2 px in from the view's right edge.
		float percentX = getWidth() - 2;
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("0.00%", percentX, middleY, paint);
		paint.setColor(ColorUtils.riseFallColors[0]);
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(labelHigh);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		canvas.drawText(text, textX, fontHeight + 6 - 2, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(labelHigh), percentX, fontHeight + 6 - 2, paint);
		paint.setColor(ColorUtils.riseFallColors[0]);
		// The midpoints between the extreme labels and base label the quarter grid lines.
		double upperMiddle = (labelHigh + base) / 2D;
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(upperMiddle);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float upperMiddleY = h_cell + 6;
		canvas.drawText(text, textX, upperMiddleY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(upperMiddle), percentX, upperMiddleY, paint);
		paint.setColor(ColorUtils.riseFallColors[1]);
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(labelLow);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		int bottomY = chartHeight + 6;
		float bottomLineY = bottomY;
		canvas.drawText(text, textX, bottomLineY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(labelLow), percentX, bottomLineY, paint);
		paint.setColor(ColorUtils.riseFallColors[1]);
		double lowerMiddle = (base - labelLow) / 2D + labelLow;
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(lowerMiddle);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float lowerMiddleY = chartHeight * 3 / 4 + 6;
		canvas.drawText(text, textX, lowerMiddleY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(lowerMiddle), percentX, lowerMiddleY, paint);
		paint.setAntiAlias(false);
		paint.setStyle(Paint.Style.STROKE);
		boolean temp;
		// The lead line is drawn only for security types that pass isMarket1000Base. For other
		// types in extended mode, the flag passed to mainView.setAverageVisible is false.
		if (extendedMode && data instanceof LeadIndexTimeSharingReport) {
			if (true != StringUtils.isMarket1000Base(stock.getSecurity().getType())) {
				temp = false;
			} else {
				LeadIndexTimeSharingReport index_data = (LeadIndexTimeSharingReport) data;
				index_data.selectRow(0);
				paint.setColor(ColorUtils.averageLineColor);
				Path leadPath = new Path();
				double leadValue = index_data.getCurrentLevel() + 10000.0F;
				double leadPrice = (float) (leadValue * base / 10000D);
				float leadY = (float) ((high - leadPrice) * scaleHeight / range + 6.0);
				leadPath.moveTo(startX, leadY);
				for (int i = 1; i < pointCount; i++) {
					index_data.selectRow(i);
					float pointX = startX + (float) i * width / tradingMinutes;
					double pointValue = index_data.getCurrentLevel() + 10000.0F;
					float pointPrice = (float) (pointValue * base / 10000D);
					float pointY = (float) ((high - pointPrice) * scaleHeight / range + 6.0);
					// A point mapped above the canvas top is moved to just above the bottom line
					// instead.
					if (pointY < 0.0F)
						pointY = bottomY - 3;
					if (0.0F == pointPrice)
						pointY = leadY;
					leadPath.lineTo(pointX, pointY);
					leadY = pointY;
				}
				canvas.drawPath(leadPath, paint);
				temp = true;
			}
		} else {
			temp = true;
		}
		mainView.setAverageVisible(temp);
		// The compare line uses its own range, symmetric around basePrice. When scale is not -1
		// and at most 1, that range is divided by scale so that equal percentages land at equal
		// heights on both lines.
		if (compareData != null) {
			double yMax = compareData.getHighPrice2();
			double yMin = compareData.getMinPrice();
			if (yMax - basePrice > basePrice - yMin)
				yMin = basePrice - (yMax - basePrice);
			else
				yMax = basePrice + (basePrice - yMin);
			if (0 != Double.compare(scale, -1D) && scale <= 1.0D) {
				yMax = (yMax - basePrice) / scale + basePrice;
				yMin = basePrice - (basePrice - yMin) / scale;
			}
			paint.setColor(ColorUtils.compareLineColor);
			Path comparePath = new Path();
			compareData.selectRow(0);
			float firstCompare = compareData.getCurrentPrice();
			// The first compare point falls back to the main stock's prevClose when its price is
			// zero.
			double comparePrice = 0.0F == firstCompare ? stock.getPrevClose() : firstCompare;
			double compareRange = yMax - yMin;
			float compareY = (float) ((yMax - comparePrice) * scaleHeight / compareRange + 6.0);
			comparePath.moveTo(startX, compareY);
			for (int i = 1; i < pointCount; i++) {
				compareData.selectRow(i);
				float pointX = (float) i * width / tradingMinutes + startX;
				double pointPrice = compareData.getCurrentPrice();
				float pointY = (float) ((yMax - pointPrice) * scaleHeight / compareRange + 6.0);
				// A zero compare price keeps the previous y.
				if (0.0 != pointPrice)
					compareY = pointY;
				comparePath.lineTo(pointX, compareY);
			}
			canvas.drawPath(comparePath, paint);
		}
		// The average line is drawn only outside extended mode, and a zero average repeats the
		// previous y.
		if (data != null && !extendedMode) {
			paint.setColor(ColorUtils.averageLineColor);
			paint.setStrokeWidth(1);
			Path averagePath = new Path();
			data.selectRow(0);
			float firstAverage = data.getAvgPrice2();
			double averagePrice = 0.0F == firstAverage ? stock.getPrevClose() : firstAverage;
			float averageY = (float) (scaleHeight * (high - averagePrice) / range + 6.0);
			averagePath.moveTo(startX, averageY);
			for (int i = 1; i < pointCount; i++) {
				data.selectRow(i);
				float pointX = startX + (float) i * width / tradingMinutes;
				double pointPrice = data.getAvgPrice2();
				float pointY = (float) ((high - pointPrice) * scaleHeight / range + 6.0);
				if (0.0F != data.getAvgPrice2())
					averageY = pointY;
				averagePath.lineTo(pointX, averageY);
			}
			canvas.drawPath(averagePath, paint);
		}
		if (highlightedIndex != 0) {
			// The crosshair row is highlightedIndex - 1, clamped to the last row.
			int cursor_index = (highlightedIndex > data.getItemCount() ? data.getItemCount() : highlightedIndex) - 1;
			data.selectRow(cursor_index);
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.cursorColor);
			selectedX = startX + (float) cursor_index * width / tradingMinutes;
			canvas.drawLine(selectedX, 6.0F, selectedX, bottomLineY, paint);
			double price2 = data.getCurrentPrice();
			float cursorY;
			// Places the horizontal crosshair proportionally between middleY and the top or bottom
			// line. Because the range is symmetric around base, this follows the same scale as the
			// price line; a zero price puts it on the middle line.
			if (price2 > base) {
				cursorY = (float) (middleY - (middleY - 6.0F) * (price2 - base) / (high - base));
			} else if (!(price2 < base)) {
				cursorY = middleY;
			} else {
				cursorY = (float) (middleY + (bottomLineY - middleY) * (base - price2) / (base - low));
			}
			float lineY = price2 != 0.0 ? cursorY : middleY;
			canvas.drawLine(startX, lineY, endX, lineY, paint);
			// loadRedPoint recycles the previous bitmap and decodes a fresh one on each pass. Its
			// bounds are saved for hitTestRedPoint.
			redPoint = loadRedPoint();
			redPointLeft = selectedX - redPoint.getWidth() / 2;
			redPointTop = lineY - redPoint.getHeight() / 2;
			redPointWidth = redPoint.getWidth();
			redPointHeight = redPoint.getHeight();
			canvas.drawBitmap(redPoint, selectedX - redPoint.getWidth() / 2, lineY - redPoint.getHeight() / 2, paint);
			String text2 = data.getCurrentPriceText();
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.focusColor);
			int lastTextSize = getTextHeight(paint);
			float textWidth = paint.measureText(text2);
			paint.setAlpha(255);
			paint.setStyle(Paint.Style.FILL);
			RectF r = new RectF();
			// The price box sits left of the plot and is sized to the text plus padding; the
			// nine-patch is drawn slightly larger around it.
			r.left = startX - 10F - textWidth - 2F;
			float halfHeight = lastTextSize / 2;
			r.top = lineY - halfHeight;
			r.right = startX - 2F;
			r.bottom = halfHeight + lineY;
			RectF rNine = new RectF(r.left - 1F, r.top - 1F, r.right + 2F, r.bottom + 4F);
			focusPatch.draw(canvas, rNine);
			// The text colour comes from comparing the row price with prevClose.
			paint.setColor(ColorUtils.getPriceColor(data.getCurrentPrice(), stock.getPrevClose()));
			paint.setStrokeWidth(0);
			canvas.drawText(text2, startX - 5.0F, lineY + lastTextSize / 4, paint);
		}
	}

	/**
	 * Draws the mode 0 volume area. The parameters arrive as onDraw passes them: cx is the price
	 * area height, cy the view width and cl the volume area height including the title band. It
	 * draws a frame, a dashed grid, one vertical bar per row with volume, two scale labels and the
	 * title text for the cursor row or the last row.
	 */
	private void drawVolumeChart(Canvas canvas, Paint paint, int cx, int cy, int cl, int cursor) {
		TimeSegmentResponse data = getCurrentData();
		if (data == null)
			return;
		float max = data.getMaxVolume();
		int left = numberWidth + 0;
		int frameWidth = cy - (numberWidth + 1);
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(false);
		// The title band of volumeTitleHeight sits above the frame. Example: cx 400 and cl 180
		// with a 30 px band put the frame from 430 to 580.
		int frameHeight = cl - volumeTitleHeight;
		int top = cx + volumeTitleHeight;
		canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
		int x = left + 1;
		int y = top + 1;
		int width = frameWidth - 2;
		int height = frameHeight - 2;
		PathEffect bk_path = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		// This loop runs once and draws only the middle dashed line.
		for (int i = 1; i < 2; i++) {
			float midY = height * 1.0F / 2F + y;
			canvas.drawLine(x, midY, x + width, midY, paint);
		}

		for (int i = 1; i < 4; i++) {
			float gridX = x + (float) width * i / 4F;
			canvas.drawLine(gridX, y, gridX, y + height, paint);
		}

		paint.setPathEffect(bk_path);
		int color = ColorUtils.riseFallColors[1];
		data.selectRow(0);
		data.getVolume();
		int count = pointCount;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ColorUtils.volumeColor);
		// Bar colour tracks price direction. The first row compares with prevClose, later rows
		// with the price of the last row that had volume, and an unchanged price keeps the
		// previous colour.
		float lastPrice = 0.0F;
		for (int i = 0; i < count; i++) {
			data.selectRow(i);
			if (i == 0) {
				lastPrice = data.getCurrentPrice();
				if (stock.getPrevClose() > data.getCurrentPrice()) {
					paint.setColor(ColorUtils.riseFallColors[1]);
					color = ColorUtils.riseFallColors[1];
				} else {
					paint.setColor(ColorUtils.riseFallColors[0]);
					color = ColorUtils.riseFallColors[0];
				}
			} else if (lastPrice > data.getCurrentPrice()) {
				paint.setColor(ColorUtils.riseFallColors[1]);
				color = ColorUtils.riseFallColors[1];
			} else if (lastPrice == data.getCurrentPrice()) {
				paint.setColor(color);
			} else if (lastPrice < data.getCurrentPrice()) {
				paint.setColor(ColorUtils.riseFallColors[0]);
				color = ColorUtils.riseFallColors[0];
			}
			long vol = data.getVolume2();
			if (vol > 0L) {
				float xl = x + (float) i * width / tradingMinutes;
				// The bar top is y + height * (max - vol) / max. With max 1000, vol 250 and height
				// 100, the top lands at y + 75, so the bar fills the lower 25 px.
				canvas.drawLine(xl, y + height * (max - vol) / max, xl, y + height, paint);
				lastPrice = data.getCurrentPrice();
			}
		}

		paint.setColor(ColorUtils.gridColor);
		float startX = x;
		float bottom = y + height;
		canvas.drawLine(startX, bottom, x + width, bottom, paint);
		paint.setColor(ColorUtils.volumeColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		int text_len = x - 3;
		// The scale labels switch to left alignment at x = 1 when the maximum does not fit in the
		// left margin.
		if (paint.measureText(StringUtils.formatLargeNumber((long) (int) max)) > text_len) {
			paint.setTextAlign(Paint.Align.LEFT);
			text_len = 1;
		}
		// The labels show max at the top and max / 2 at the middle line, each shifted down by
		// fontHeight.
		for (int i = 0; i < 2; i++) {
			float step = i;
			canvas.drawText(StringUtils.formatLargeNumber((long) (int) (max - max * step / 2.0F)), text_len,
					y + height * step / 2.0F + fontHeight, paint);
		}

		// With no cursor the title shows the last row's volume; a negative volume shows a fixed
		// placeholder text instead.
		if (cursor == 0) {
			int index = data.getItemCount() - 1;
			if (index < 0)
				return;
			data.selectRow(index);
			String text2 = (data.getVolume2() < 0L) ? "\u6210\u4ea4\u91cf  --" : ("\u6210\u4ea4\u91cf  " + StringUtils.formatLargeNumber(data.getVolume2()));
			// Drawn at startX plus its own width, so under right alignment the text begins at
			// startX.
			canvas.drawText(text2, startX + paint.measureText(text2), y - 5, paint);
			return;
		}
		// With a cursor, row cursor - 1 supplies the title text, and a vertical cursor line is
		// drawn at that row's x.
		int index = cursor - 1;
		data.selectRow(index);
		String text2 = (data.getVolume2() < 0L) ? "\u6210\u4ea4\u91cf  --" : ("\u6210\u4ea4\u91cf  " + StringUtils.formatLargeNumber(data.getVolume2()));
		canvas.drawText(text2, paint.measureText(text2) + startX, y - 5, paint);
		paint.setColor(ColorUtils.cursorColor);
		float cursorX = startX + (float) index * width / tradingMinutes;
		canvas.drawLine(cursorX, y, cursorX, bottom, paint);
		paint.setAntiAlias(true);
	}

	/**
	 * Draws the time labels under the price area and the session dividers. Label i sits at the
	 * summed widths of the sessions before it. Each width is (cx - numberWidth) * 100 /
	 * tradingMinutes * minutes / 100 in integer steps: 482 px, 241 minutes and a 120-minute
	 * session advance 240 px. Inner labels also get vertical divider lines across both areas.
	 */
	private void drawAxisLabels(Canvas canvas, Paint paint, int cx, int cy, int chartBottom, int volumeTop, int volumeBottom) {
		paint.setColor(ColorUtils.timeTextColor);
		if (timeTexts == null)
			timeTexts = defaultTimeTexts;
		int textY = cy + 5 - 5;
		int size = sessions == null ? 0 : sessions.size();
		int left = numberWidth + 0;
		int length = timeTexts.length;
		int offset = 0;
		for (int i = 0; i < length; i++) {
			// The first label is left-aligned, the last right-aligned and the rest centred, with x
			// clamped to cx.
			paint.setTextAlign(i == 0 ? Paint.Align.LEFT : timeTexts.length - 1 == i ? Paint.Align.RIGHT : Paint.Align.CENTER);
			// With four or more labels, the second-to-last one is skipped, both its text and its
			// divider.
			if (length < 4 || i != length - 2) {
				int textX = left + offset;
				if (textX > cx)
					textX = cx;
				canvas.drawText(timeTexts[i], textX, textY, paint);
			}
			int minutes;
			// Labels beyond the number of sessions add no width.
			if (i < size) {
				// In mode 1 the session widths come from the ticks. Session 0 counts ticks from
				// the start until one has a time above 120, session 1 spans lastIndex + 1 points,
				// and later labels add nothing.
				if (mode == 1) {
					minutes = 0;
					for (int j = 0; j <= lastIndex && i != 2; j++) {
						if (i == 0) {
							if (ticks[j].getTime() > 120)
								break;
							minutes++;
						} else if (i == 1) {
							minutes = lastIndex + 1;
						}
					}
				} else {
					minutes = sessions.get(i).getEnd() - sessions.get(i).getStart();
				}
			} else {
				minutes = 0;
			}
			if (i > 0 && i < length - 1 && (length < 4 || i != length - 2)) {
				paint.setColor(ColorUtils.gridColor);
				float lineX = left + offset;
				canvas.drawLine(lineX, 5.0F, lineX, chartBottom, paint);
				canvas.drawLine(lineX, volumeTop + volumeTitleHeight, lineX, volumeBottom, paint);
				paint.setColor(ColorUtils.timeTextColor);
			}
			offset += (cx - numberWidth) * 100 / tradingMinutes * minutes / 100;
		}
	}

	/**
	 * True when the point lies inside the price frame recorded by the last draw pass, edges
	 * included.
	 */
	static boolean hitTest(FenshiView chart, float x, float y) {
		return x >= chart.areaLeft && x <= chart.areaLeft + chart.areaWidth && y >= chart.areaTop
				&& y <= chart.areaTop + chart.areaHeight;
	}

	/**
	 * Draws the mode 1 price area with the same frame, grid, range and labels as drawPriceChart
	 * but without the lead and compare series. The line and the average come from ticks and
	 * averagePrices up to lastIndex. Nothing is drawn until setTrendData has built ticks.
	 */
	private void drawPriceChartFromTicks(Canvas canvas, Paint paint, int cx, int cy, int highlightedIndex) {
		TimeSegmentResponse data = getCurrentData();
		if (data == null)
			return;
		if (ticks == null)
			return;
		int left = numberWidth + 0;
		int frameWidth = cx - (numberWidth + 1);
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		canvas.drawRect(left, 5, left + frameWidth, cy + 5, paint);
		areaLeft = left;
		areaTop = 5;
		areaWidth = frameWidth;
		areaHeight = cy;
		int x = left + 1;
		int chartHeight = cy - 2;
		int width = frameWidth - 2;
		int h_cell = chartHeight / 4;
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
			float lineY = h_cell * i + 6;
			canvas.drawLine(x, lineY, x + width, lineY, paint);
		}
		paint.setPathEffect(null);
		float startX = x;
		float middleY = chartHeight / 2 + 6;
		float endX = x + width;
		canvas.drawLine(startX, middleY, endX, middleY, paint);
		paint.setAntiAlias(true);
		PathEffect bk_path = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
			float lineX = startX + (float) width * i / 4.0F;
			canvas.drawLine(lineX, 6.0F, lineX, chartHeight + 6, paint);
		}
		paint.setPathEffect(bk_path);
		double high = data.getHighPrice2();
		double low = data.getMinPrice();
		double base = stock.getPrevClose();
		if (high == 0)
			high = base * 0.01D + base;
		if (low == 0)
			low = base - 0.01D * base;
		if (high == low && high == base)
			high = 0.1D + base;
		double upRange = high - base;
		double downRange = base - low;
		if (upRange > downRange)
			low = base - upRange;
		else
			high = base + downRange;
		paint.setColor(ColorUtils.priceLineColor);
		paint.setStrokeWidth(1);
		Path path = new Path();
		Path bath = new Path();
		float firstPrice = ticks[0].getPrice();
		float price = 0.0F == firstPrice ? stock.getPrevClose() : firstPrice;
		double scaleHeight = chartHeight;
		double range = high - low;
		float y_cursor = (float) ((high - price) * scaleHeight / range + 6.0);
		path.moveTo(startX, y_cursor);
		bath.moveTo(startX, y_cursor + 1);
		float last_x = 0.0F;
		// A zero tick price keeps the previous y; x uses the same per-point step as mode 0.
		for (int i = 1; i < lastIndex + 1; i++) {
			last_x = (float) i * width / tradingMinutes + startX;
			double tickPrice = ticks[i].getPrice();
			float pointY = (float) ((high - tickPrice) * scaleHeight / range + 6.0);
			if (0.0 != tickPrice)
				y_cursor = pointY;
			path.lineTo(last_x, y_cursor);
			bath.lineTo(last_x, y_cursor + 1);
		}
		paint.setAntiAlias(true);
		canvas.drawPath(path, paint);
		bath.lineTo(last_x, areaHeight + 5 + 1);
		bath.lineTo(startX, areaHeight + 5 + 1);
		int gradientColors[] = {
				-13936009, 2841207
		};
		Shader shader = new LinearGradient(0F, 5F, 0F, areaHeight, gradientColors, null, Shader.TileMode.CLAMP);
		int fillWidth = (int) last_x - x;
		PathShape pathShape = new PathShape(bath, fillWidth, areaHeight);
		ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
		shapeDrawable.getPaint().setShader(shader);
		shapeDrawable.getPaint().setAntiAlias(true);
		shapeDrawable.setBounds(0, 0, fillWidth, areaHeight);
		shapeDrawable.draw(canvas);
		paint.setColor(ColorUtils.baseTextColor);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setStyle(Paint.Style.FILL);
		String text = "--";
		if (0.0D != base)
			text = StockInfoMessage.formatFor(stock.getSecurity()).format(base);
		int text_len = x - 5;
		paint.setTextAlign(Paint.Align.RIGHT);
		boolean alignRight;
		if (paint.measureText(StockInfoMessage.formatFor(stock.getSecurity()).format(high)) > text_len - 10) {
			paint.setTextAlign(Paint.Align.LEFT);
			alignRight = false;
			text_len = 1;
		} else {
			alignRight = true;
		}
		float textX = text_len;
		canvas.drawText(text, textX, middleY, paint);
		float percentX = getWidth() - 2;
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("0.00%", percentX, middleY, paint);
		paint.setColor(ColorUtils.riseFallColors[0]);
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(high);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		canvas.drawText(text, textX, fontHeight + 6 - 2, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(high), percentX, fontHeight + 6 - 2, paint);
		paint.setColor(ColorUtils.riseFallColors[0]);
		double upperMiddle = (high + base) / 2D;
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(upperMiddle);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float upperMiddleY = h_cell + 6;
		canvas.drawText(text, textX, upperMiddleY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(upperMiddle), percentX, upperMiddleY, paint);
		paint.setColor(ColorUtils.riseFallColors[1]);
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(low);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float bottomLineY = chartHeight + 6;
		canvas.drawText(text, textX, bottomLineY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(low), percentX, bottomLineY, paint);
		paint.setColor(ColorUtils.riseFallColors[1]);
		double lowerRange = base - low;
		double lowerMiddle = lowerRange / 2D + low;
		text = StockInfoMessage.formatFor(stock.getSecurity()).format(lowerMiddle);
		paint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float lowerMiddleY = chartHeight * 3 / 4 + 6;
		canvas.drawText(text, textX, lowerMiddleY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(formatPercent(lowerMiddle), percentX, lowerMiddleY, paint);
		paint.setAntiAlias(false);
		paint.setStyle(Paint.Style.STROKE);

		mainView.setAverageVisible(true);

		// After computeAveragePrices, averagePrices holds lastIndex + 1 values, one per drawn
		// tick.
		if (averagePrices != null) {
			paint.setColor(ColorUtils.averageLineColor);
			paint.setStrokeWidth(1);
			Path averagePath = new Path();
			for (int i = 0; i < lastIndex + 1; i++) {
				float pointX = (float) i * width / tradingMinutes + startX;
				double average = averagePrices.get(i).floatValue();
				float pointY = (float) ((high - average) * scaleHeight / range + 6.0);
				if (i == 0)
					averagePath.moveTo(pointX, pointY);
				else
					averagePath.lineTo(pointX, pointY);
			}
			canvas.drawPath(averagePath, paint);
		}

		if (highlightedIndex != 0) {
			// The cursor is clamped to lastIndex. The tick shown is the one before the clamped
			// position, or the first tick when that position is 0.
			int cursorPosition = highlightedIndex > lastIndex ? lastIndex : highlightedIndex;
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.cursorColor);
			selectedX = (float) cursorPosition * width / tradingMinutes + startX;
			canvas.drawLine(selectedX, 6.0F, selectedX, bottomLineY, paint);
			// Example: highlightedIndex 20 with lastIndex 10 puts the line at position 10 and
			// reads ticks[9].
			int cursor_index = cursorPosition > 0 ? cursorPosition - 1 : 0;
			double price2 = ticks[cursor_index].getPrice();
			float cursorY;
			if (price2 > base) {
				cursorY = (float) (middleY - (middleY - 6.0F) * (price2 - base) / (high - base));
			} else if (!(price2 < base)) {
				cursorY = middleY;
			} else {
				// After the symmetric adjustment, lowerRange equals base - low, as in
				// drawPriceChart.
				cursorY = (float) (middleY + (bottomLineY - middleY) * (base - price2) / lowerRange);
			}
			float lineY = price2 != 0.0 ? cursorY : middleY;
			canvas.drawLine(startX, lineY, endX, lineY, paint);
			redPoint = loadRedPoint();
			redPointLeft = selectedX - redPoint.getWidth() / 2;
			redPointTop = lineY - redPoint.getHeight() / 2;
			redPointWidth = redPoint.getWidth();
			redPointHeight = redPoint.getHeight();
			canvas.drawBitmap(redPoint, selectedX - redPoint.getWidth() / 2, lineY - redPoint.getHeight() / 2, paint);
			float tickPrice = ticks[cursor_index].getPrice();
			String text2;
			// A zero tick price falls back to the quote's formatted price text.
			if (tickPrice != 0.0F)
				text2 = String.valueOf(tickPrice);
			else
				text2 = stock.getFormattedPrice();
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.focusColor);
			int lastTextSize = getTextHeight(paint);
			float textWidth = paint.measureText(text2);
			paint.setAlpha(255);
			paint.setStyle(Paint.Style.FILL);
			RectF r = new RectF();
			r.left = startX - 10F - textWidth - 2F;
			float halfHeight = lastTextSize / 2;
			r.top = lineY - halfHeight;
			r.right = startX - 2F;
			r.bottom = halfHeight + lineY;
			RectF rNine = new RectF(r.left - 1F, r.top - 1F, r.right + 2F, r.bottom + 4F);
			focusPatch.draw(canvas, rNine);
			paint.setColor(ColorUtils.getPriceColor(ticks[cursor_index].getPrice(), stock.getPrevClose()));
			paint.setStrokeWidth(0);
			canvas.drawText(text2, startX - 5.0F, lineY + lastTextSize / 4, paint);
		}
	}

	/**
	 * Draws the mode 1 volume area, laid out like drawVolumeChart, with bars from
	 * ticks[0..lastIndex] scaled to maxVolume.
	 */
	private void drawVolumeChartFromTicks(Canvas canvas, Paint paint, int cx, int cy, int cl, int cursor) {
		if (getCurrentData() == null || ticks == null)
			return;
		float max = maxVolume;
		int left = numberWidth + 0;
		int frameWidth = cy - (numberWidth + 1);

		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(false);
		int frameHeight = cl - volumeTitleHeight;
		int top = cx + volumeTitleHeight;
		canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
		int x = left + 1;
		int y = top + 1;
		int width = frameWidth - 2;
		int height = frameHeight - 2;
		PathEffect bk_path = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 2; i++) {
			float midY = y + height * 1.0F / 2F;
			canvas.drawLine(x, midY, x + width, midY, paint);
		}

		for (int i = 1; i < 4; i++) {
			float gridX = x + (float) width * i / 4F;
			canvas.drawLine(gridX, y, gridX, y + height, paint);
		}

		paint.setPathEffect(bk_path);
		int color = ColorUtils.riseFallColors[1];
		int count = lastIndex + 1;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ColorUtils.volumeColor);
		float lastPrice = 0.0F;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				if (stock.getPrevClose() > ticks[i].getPrice()) {
					paint.setColor(ColorUtils.riseFallColors[1]);
					color = ColorUtils.riseFallColors[1];
				} else {
					paint.setColor(ColorUtils.riseFallColors[0]);
					color = ColorUtils.riseFallColors[0];
				}
				// lastPrice starts at prevClose and is replaced by the tick price once a bar with
				// volume is drawn.
				lastPrice = stock.getPrevClose();
			} else if (lastPrice > ticks[i].getPrice()) {
				paint.setColor(ColorUtils.riseFallColors[1]);
				color = ColorUtils.riseFallColors[1];
			} else if (lastPrice == ticks[i].getPrice()) {
				paint.setColor(color);
			} else if (lastPrice < ticks[i].getPrice()) {
				paint.setColor(ColorUtils.riseFallColors[0]);
				color = ColorUtils.riseFallColors[0];
			}

			long vol = ticks[i].getVolume();
			if (vol > 0L) {
				float xl = x + (float) i * width / tradingMinutes;
				canvas.drawLine(xl, y + height * (max - vol) / max, xl, y + height, paint);
				lastPrice = ticks[i].getPrice();
			}
		}

		paint.setColor(ColorUtils.gridColor);
		float startX = x;
		float bottom = y + height;
		canvas.drawLine(startX, bottom, x + width, bottom, paint);
		paint.setColor(ColorUtils.volumeColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		int text_len = x - 3;
		if (paint.measureText(StringUtils.formatLargeNumber((long) (int) max)) > text_len) {
			paint.setTextAlign(Paint.Align.LEFT);
			text_len = 1;
		}
		for (int i = 0; i < 2; i++) {
			float step = i;
			canvas.drawText(StringUtils.formatLargeNumber((long) (int) (max - max * step / 2.0F)), text_len,
					y + height * step / 2.0F + fontHeight, paint);
		}

		// The title text uses the last tick, or ticks[cursor - 1] when the cursor is shown.
		if (cursor == 0) {
			int index = count - 1;
			if (index < 0)
				return;
			String text2 = (ticks[index].getVolume() < 0L) ? "\u6210\u4ea4\u91cf  --" : ("\u6210\u4ea4\u91cf  " + StringUtils.formatLargeNumber(ticks[index].getVolume()));
			canvas.drawText(text2, startX + paint.measureText(text2), y - 5, paint);
			return;
		}
		int index = cursor - 1;
		String text2 = (ticks[index].getVolume() < 0L) ? "\u6210\u4ea4\u91cf  --" : ("\u6210\u4ea4\u91cf  " + StringUtils.formatLargeNumber(ticks[index].getVolume()));
		canvas.drawText(text2, startX + paint.measureText(text2), y - 5, paint);
		paint.setColor(ColorUtils.cursorColor);
		float cursorX = startX + (float) index * width / tradingMinutes;
		canvas.drawLine(cursorX, y, cursorX, bottom, paint);
		paint.setAntiAlias(true);
	}

	/**
	 * Makes the view focusable so keys and the trackball can move the cursor, and loads the text
	 * sizes and the nine-patch focus background from resources.
	 */
	private void initView() {
		paint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(gestureListener);
		priceTextSize = getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
		volumeTitleHeight = (int) getResources().getDimension(R.dimen.space_chengjiaoliang_height);
		Bitmap focusBgd = BitmapFactory.decodeResource(getResources(), R.drawable.s_focus_bgd);
		focusPatch = new NinePatch(focusBgd, focusBgd.getNinePatchChunk(), null);
	}

	/**
	 * Picks data in this order: overrideData, then extendedData in extended mode, else trendData.
	 * onDraw draws nothing while the result is null.
	 */
	private TimeSegmentResponse getCurrentData() {
		if (overrideData != null)
			return overrideData;
		if (extendedMode)
			return extendedData;
		else
			return trendData;
	}

	/**
	 * Builds one label per session boundary: the first start, a joined "end/start" label for each
	 * gap, then the last end. Sessions 570-690 and 780-900 with no offset shift give 9:30,
	 * 11:30/13:00 and 15:00. Minutes are zero-padded; hours are not.
	 */
	private void buildTimeLabels() {
		if (sessions == null || sessions.size() <= 0)
			return;
		int segments = sessions.size();
		List<String> labels = new ArrayList<String>();
		String prevEndMinute = "";
		for (int i = 0; i < segments; i++) {
			TradingPeriod period = sessions.get(i);
			String text;
			if (i == 0) {
				int hour = normalizeMinute(period.getStart()) / 60;
				int minute = normalizeMinute(period.getStart()) % 60;
				if (minute < 10)
					text = new StringBuilder().append(hour).append(":0").append(minute).toString();
				else
					text = new StringBuilder().append(hour).append(":").append(minute).toString();
				labels.add(text);
				hour = normalizeMinute(period.getEnd()) / 60;
				minute = normalizeMinute(period.getEnd()) % 60;
				if (minute >= 10)
					text = new StringBuilder().append(hour).append(":").append(minute).toString();
				else
					text = new StringBuilder().append(hour).append(":0").append(minute).toString();
			} else {
				if (segments - 1 == i) {
					int hour = normalizeMinute(period.getStart()) / 60;
					int minute = normalizeMinute(period.getStart()) % 60;
					if (minute < 10)
						text = new StringBuilder().append(prevEndMinute).append("/").append(hour).append(":0").append(minute).toString();
					else
						text = new StringBuilder().append(prevEndMinute).append("/").append(hour).append(":").append(minute).toString();
					labels.add(text);
					hour = normalizeMinute(period.getEnd()) / 60;
					minute = normalizeMinute(period.getEnd()) % 60;
					if (minute < 10)
						text = new StringBuilder().append(hour).append(":0").append(minute).toString();
					else
						text = new StringBuilder().append(hour).append(":").append(minute).toString();
					labels.add(text);
					continue;
				}
				int hour = normalizeMinute(period.getStart()) / 60;
				int minute = normalizeMinute(period.getStart()) % 60;
				if (minute < 10)
					text = new StringBuilder().append(prevEndMinute).append("/").append(hour).append(":0").append(minute).toString();
				else
					text = new StringBuilder().append(prevEndMinute).append("/").append(hour).append(":").append(minute).toString();
				labels.add(text);
				hour = normalizeMinute(period.getEnd()) / 60;
				minute = normalizeMinute(period.getEnd()) % 60;
				if (minute >= 10)
					text = new StringBuilder().append(hour).append(":").append(minute).toString();
				else
					text = new StringBuilder().append(hour).append(":0").append(minute).toString();
			}
			prevEndMinute = text;
		}
		// A single session ends inside the first branch, so its end label is added here.
		if (1 == segments)
			labels.add(prevEndMinute);
		String textsArray[] = defaultTimeTexts;
		int label_size = labels.size();
		if (label_size > 0) {
			textsArray = new String[label_size];
			for (int i = 0; i < label_size; i++)
				textsArray[i] = labels.get(i);
		}
		timeTexts = textsArray;
	}

	/**
	 * Each call recycles the previous bitmap, so a Bitmap returned earlier can no longer be drawn
	 * after the next call.
	 */
	private Bitmap loadRedPoint() {
		if (redPoint != null)
			redPoint.recycle();
		redPoint = BitmapFactory.decodeResource(getResources(), R.drawable.redpoint);
		return redPoint;
	}

	/**
	 * Steps one point left, wrapping from 1 to pointCount; from 0, the hidden state, it lands on
	 * pointCount - 1.
	 */
	private void moveCursorLeft() {
		if (pointCount == 0)
			return;
		cursorIndex--;
		if (cursorIndex <= 0)
			cursorIndex = cursorIndex + pointCount;
	}

	/**
	 * Steps one point right, wrapping from pointCount to 1; from 0 it shows point 1.
	 */
	private void moveCursorRight() {
		if (pointCount == 0)
			return;
		if (cursorIndex == pointCount) {
			cursorIndex = 1;
		} else {
			cursorIndex = cursorIndex + 1;
		}
	}

	/**
	 * Static helpers that each zero one touch field and return the new value.
	 */
	static int resetTouchLeft(FenshiView view) {
		view.touchLeft = 0;
		return 0;
	}

	static int resetTouchTop(FenshiView view) {
		view.touchTop = 0;
		return 0;
	}

	static int resetTouchRight(FenshiView view) {
		view.touchRight = 0;
		return 0;
	}

	static int resetTouchBottom(FenshiView view) {
		view.touchBottom = 0;
		return 0;
	}

	public final SecurityQuote getStock() {
		return stock;
	}

	public final void setBasePrice(float price) {
		basePrice = price;
	}

	/**
	 * Requests a redraw through postInvalidate, which may be called from any thread.
	 */
	public final void setCompareData(TimeSegmentResponse data) {
		compareData = data;
		postInvalidate();
	}

	/**
	 * Replaces the mode 0 data and leaves extended mode. In mode 1 it also rebuilds ticks from
	 * sourceData: rows go to their trade time plus the number of repeated times seen so far, gaps
	 * are filled, lastIndex and tradingMinutes are updated and the averages recomputed. Early
	 * returns leave ticks unchanged.
	 */
	public final void setTrendData(StockTimeSharingResponse data, FieldId fieldId) {
		if (data == null || fieldId == null)
			return;
		this.trendData = data;
		trendData.updatePacket(fieldId);
		extendedMode = false;

		this.pointCount = data.getItemCount();
		if (mode == 1) {
			TradeDetailResponse srcData = sourceData;
			if (srcData == null)
				return;
			int srcSize = srcData.getItemCount();
			if (srcSize <= 0)
				return;
			int szTimeData = trendData.getItemCount();
			if (szTimeData <= 0)
				return;
			short prevTime = -1;
			short lastTime = -1;
			// every repeated trade time takes one more point
			for (int i = 0; i < srcSize; i++) {
				srcData.selectRow(i);
				// The trade time is read through getBsFlag here and below. Only adjacent repeats
				// count, so the rows are taken in their given order.
				short nNewTime = srcData.getBsFlag();
				if (lastTime == nNewTime) {
					szTimeData++;
				} else {
					lastTime = nNewTime;
				}
			}

			System.out.println("-----------------------\u4f60\u597d");
			// Allocates at least 1000 slots, or more when the repeats push the count past that.
			ticks = new PointInfo[Math.max(1000, szTimeData)];
			// Removing the previous run's duplicates before adding this run's keeps tradingMinutes
			// from growing on repeated calls.
			tradingMinutes = tradingMinutes - duplicateCount;
			duplicateCount = 0;
			maxVolume = 0;
			lastIndex = -1;
			for (int i = 0; i < srcSize; i++) {
				srcData.selectRow(i);
				short new_time = srcData.getBsFlag();
				if (new_time != prevTime) {
					prevTime = new_time;
				} else {
					duplicateCount++;
				}

				PointInfo pt = new PointInfo(this);
				// Volume comes from getAmount and price from getVolumeRatio.
				long volume = srcData.getAmount();
				pt.setTime(new_time);
				pt.setPrice(srcData.getVolumeRatio());
				pt.setVolume(volume);

				if (maxVolume < volume) {
					maxVolume = volume;
				}

				// Example: trades at times 0, 1, 1 and 2 fill slots 0, 1, 2 and 3. Slots outside
				// the array are skipped.
				int slot = new_time + duplicateCount;
				if (slot >= 0 && slot < ticks.length)
					ticks[slot] = pt;
			}

			// a missing first point stays empty, later gaps repeat the previous point one minute on
			for (int i = 0; i < szTimeData; i++) {
				PointInfo pt = ticks[i];
				if (i == 0 && pt == null) {
					ticks[i] = new PointInfo(this);
				} else if (pt == null) {
					PointInfo filled = new PointInfo(this);
					filled.setPrice(ticks[i - 1].getPrice());
					filled.setTime(ticks[i - 1].getTime() + 1);
					ticks[i] = filled;
				}
			}
			// lastIndex is the last slot of the counted range, and the fill loop has populated
			// every slot up to it.
			lastIndex = szTimeData - 1;
			tradingMinutes = tradingMinutes + duplicateCount;
			computeAveragePrices();
		}
	}

	/**
	 * Switches to lead-index drawing; in mode 1, pointCount keeps its tick-based value.
	 */
	public final void setExtendedData(LeadIndexTimeSharingReport data, FieldId fieldId) {
		if (data == null || fieldId == null)
			return;
		extendedData = data;
		extendedData.loadSecurity(fieldId);
		extendedMode = true;
		if (mode == 0)
			pointCount = data.getItemCount();
	}

	/**
	 * Queues a DataUpdateTask built from the pushed message on the view's message queue.
	 */
	public final void updateTrend(PushMessage data, FieldId fieldId) {
		post(new DataUpdateTask(this, data, fieldId));
	}

	public final void setMainView(FenshiMainView view) {
		mainView = view;
	}

	/**
	 * Only the first call assigns stock; later calls return at once. It copies the security type's
	 * sessions, sums their lengths into tradingMinutes, reads the time offset and builds the axis
	 * labels.
	 */
	public final void setStock(SecurityQuote quote) {
		if (stock != null)
			return;
		stock = quote;
		if (stock.getSecurity() == null)
			return;
		List<TradingPeriod> sessions_copy = new ArrayList<TradingPeriod>();
		StockInfoMessage.getInstance();
		List<TradingPeriod> time_sharing = StockInfoMessage.rangesFor(stock.getSecurity().getType());
		if (time_sharing.size() > 0) {
			tradingMinutes = 0;
			for (int i = 0; i < time_sharing.size(); i++) {
				TradingPeriod segment = time_sharing.get(i);
				tradingMinutes = tradingMinutes + (segment.getEnd() - segment.getStart());
				sessions_copy.add(new TradingPeriod(segment.getStart(), segment.getEnd()));
			}
		}
		// With no sessions, the view falls back to two default sessions of 120 minutes each and
		// 241 points.
		if (tradingMinutes == 0) {
			tradingMinutes = 241;
			sessions_copy.clear();
			sessions_copy.add(new TradingPeriod((short) 570, (short) 690));
			sessions_copy.add(new TradingPeriod((short) 780, (short) 900));
		}
		StockInfoMessage.getInstance();
		int time_offset = StockInfoMessage.getTimeOffset(stock.getSecurity());
		// An offset of -1 means none. Any other value is read as hours times 100 plus minutes, so
		// 830 becomes 510 minutes.
		if (-1 != time_offset) {
			useTimeOffset = true;
			timeOffsetMinutes = (time_offset / 100) * 60 + time_offset % 100;
			StockInfoMessage.getInstance();
			timeOffsetHours = StockInfoMessage.getTimeOffsetHours(stock.getSecurity());
		} else {
			useTimeOffset = false;
		}
		sessions = sessions_copy;
		buildTimeLabels();
	}

	/**
	 * True when x lies within the bitmap's horizontal span, or y within its vertical span, or x is
	 * within touchRange of the crosshair. After clearRedPoint zeroes the spans, only the crosshair
	 * test remains.
	 */
	protected final boolean hitTestRedPoint(float x, float y) {
		return x > redPointLeft && x < redPointLeft + redPointWidth || y > redPointTop && y < redPointTop + redPointHeight
				|| x >= selectedX - touchRange && x <= selectedX + touchRange;
	}

	/** Forgets the red point's bounds until the next draw places it again. */
	final void clearRedPoint() {
		redPointLeft = 0;
		redPointTop = 0;
		redPointWidth = 0;
		redPointHeight = 0;
	}

	final void clearOverrideData() {
		overrideData = null;
	}

	final void clearExtendedData() {
		extendedData = null;
	}

	final void clearHoldTicks() {
		ticks = null;
	}

	/**
	 * Maps an x inside the price frame to a point index as (x - areaLeft) * tradingMinutes /
	 * areaWidth, so 240 px into a 480 px frame with 241 minutes gives 120. Outside the frame it
	 * returns 0, and results above pointCount are clamped. In mode 1, pointCount is first reset to
	 * the tick count.
	 */
	protected final int indexAt(float x) {
		if (mode == 1) {
			pointCount = lastIndex + 1;
		}
		int i;
		if (x >= areaLeft && x <= areaLeft + areaWidth)
			i = (int) ((x - areaLeft) * tradingMinutes / areaWidth);
		else
			i = 0;
		return i > pointCount ? pointCount : i;
	}

	/**
	 * The message is forwarded only while a compare series is set.
	 */
	public final void updateSnapshot(PushMessage data, FieldId fieldId) {
		if (data != null && compareData != null)
			post(new QuoteUpdateTask(this, data, fieldId));
	}

	public final boolean isCursorVisible() {
		return cursorIndex != 0;
	}

	/**
	 * Computes a running volume-weighted average over ticks[0..lastIndex]: ticks at 10 with volume
	 * 100 and at 11 with volume 300 give 10.75. Until any volume appears the average is prevClose,
	 * and ticks without volume repeat the last average. ticks must be filled up to lastIndex.
	 */
	protected final void computeAveragePrices() {
		averagePrices = new ArrayList<Float>();
		float amount = 0;
		long volume = 0;
		for (int i = 0; i < lastIndex + 1; i++) {
			PointInfo point = ticks[i];
			long dealVolume = point.getVolume();
			float average;
			if (volume == 0 && dealVolume == 0) {
				average = stock.getPrevClose();
			} else {
				if (dealVolume != 0) {
					amount += point.getPrice() * dealVolume;
					volume += dealVolume;
				}
				average = amount / volume;
			}
			averagePrices.add(Float.valueOf(average));
		}
	}

	/**
	 * While the cursor shows, parents are asked not to intercept, so drags move the cursor instead
	 * of scrolling a parent.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isCursorVisible())
			getParent().requestDisallowInterceptTouchEvent(true);
		else
			getParent().requestDisallowInterceptTouchEvent(false);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Lays out both areas from the view height, pushes the current or cursor prices to mainView,
	 * draws the charts for the active mode and the axis labels, then the cursor time box. Example:
	 * height 605 leaves 600, so the price area is 400 (frame 5 to 405); with fontHeight 20 the
	 * volume area is 180 tall and ends at y3 580.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (getCurrentData() == null || stock == null)
			return;
		Paint paint = new Paint();
		paint.setTextSize(priceTextSize);
		paint.setTypeface(typeface);
		numberWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
		dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
		this.fontHeight = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
		int fontHeight = this.fontHeight;
		int width = getWidth();
		int height = getHeight();

		this.paint.setAntiAlias(true);
		this.paint.setTextSize(priceTextSize);
		this.paint.setTypeface(typeface);

		height -= 5;
		int y0 = height * 2 / 3;
		int y1 = y0 + 5;
		int y2 = height / 3 - fontHeight;
		int y3 = y2 + y0;

		// mainView places its buttons at the price area height.
		if (mainView != null)
			mainView.layoutButtons(y0);

		if (mainView != null) {
			TimeSegmentResponse data = getCurrentData();
			if (data != null) {
				int idx = data.getItemCount() - 1;
				// The readouts follow the cursor row, or the last row while the cursor is hidden.
				if (cursorIndex > 0)
					idx = cursorIndex - 1;
				if (idx >= 0) {
					data.selectRow(idx);
					String text = data.getCurrentPriceText();
					if (TextUtils.isEmpty(text) || text.equals("--"))
						text = null;
					mainView.setAverageLabel(extendedMode);
					String averageText;
					if (extendedMode) {
						// In extended mode the second readout is the lead level converted to a
						// price on prevClose.
						averageText = "" + StockInfoMessage.formatFor(data.getSecurityInfo())
								.format((((LeadIndexTimeSharingReport) data).getCurrentLevel() + 10000.0F) * stock.getPrevClose() / 10000.0F);
					} else {
						averageText = data.getAvgPriceText();
					}
					if (TextUtils.isEmpty(averageText) || averageText.endsWith("--"))
						averageText = null;
					mainView.updatePrices(text, averageText, stock.getPrevClose());
				}
			}
		}

		this.paint.setStrokeWidth(2);
		if (mode == 0) {
			drawPriceChart(canvas, this.paint, width, y0, cursorIndex);
			drawVolumeChart(canvas, this.paint, y0, width, y2, cursorIndex);
		} else if (mode == 1) {
			drawPriceChartFromTicks(canvas, this.paint, width, y0, cursorIndex);
			drawVolumeChartFromTicks(canvas, this.paint, y0, width, y2, cursorIndex);
		}
		drawAxisLabels(canvas, this.paint, width, height, y1, y0, y3);
		if (cursorIndex != 0) {
			Paint labelPaint = this.paint;
			int cursor = cursorIndex;
			TimeSegmentResponse data = getCurrentData();
			if (data == null)
				return;
			int area_width = width - (numberWidth + 1);
			int cursor_index = cursor - 1;
			// x of the time label, using the same per-point step as the charts.
			float j = (float) cursor_index * area_width / tradingMinutes + 0.0F + numberWidth;
			String timeLabel = "";
			if (mode == 0) {
				timeLabel = data.formatTime(cursor_index);
			} else if (mode == 1) {
				if (ticks != null && lastIndex >= cursor_index) {
					int dayTime = (int) ticks[cursor_index].getTime();
					// points after the morning session skip the midday break
					if (dayTime > 120)
						dayTime += 90;
					// 570 minutes is 9:30, so time 150 becomes 150 + 90 + 570 = 810, shown as
					// 13:30, and time 30 shows as 10:00.
					dayTime += 570;
					StringBuilder builder = new StringBuilder();
					builder.append(dayTime / 60 + ":");
					int minute = dayTime % 60;
					if (minute < 10)
						builder.append("0");
					timeLabel = builder.append(minute).toString();
				} else {
					timeLabel = "";
				}
			}
			labelPaint.setTextAlign(Paint.Align.CENTER);
			labelPaint.setAntiAlias(true);
			labelPaint.setColor(ColorUtils.focusColor);
			int lastTextHeight = getTextHeight(labelPaint);
			float textWidth = labelPaint.measureText(timeLabel);
			labelPaint.setAlpha(255);
			labelPaint.setStyle(Paint.Style.FILL);
			RectF rNine = new RectF();
			float halfWidth = textWidth / 2.0F;
			rNine.left = j - halfWidth - 10F;
			rNine.top = y3 + 5;
			rNine.right = j + halfWidth + 10F;
			int textBottom = y3 + lastTextHeight;
			rNine.bottom = textBottom + 5 + 2;
			float viewWidth = width;
			// Shifts the box to keep it inside the view: past the right edge it moves left to end
			// 2 px inside, and past numberWidth on the left it moves right so that its left edge
			// sits at numberWidth - 3.
			if (viewWidth < rNine.right) {
				float rightDelta = rNine.right - viewWidth + 2.0F;
				rNine.right = rNine.right - rightDelta;
				rNine.left = rNine.left - rightDelta;
			} else if (numberWidth > rNine.left) {
				float leftDelta = numberWidth - rNine.left - 3F;
				rNine.right = rNine.right + leftDelta;
				rNine.left = rNine.left + leftDelta;
			}
			RectF rNine2 = new RectF(rNine.left + 1.0F, rNine.top - 3F, rNine.right - 1.0F, rNine.bottom - 2.0F);
			focusPatch.draw(canvas, rNine2);
			labelPaint.setColor(ColorUtils.cursorColor);
			labelPaint.setStrokeWidth(0);
			// The text is centred on the adjusted box, not on the cursor x.
			canvas.drawText(timeLabel, (rNine.left + rNine.right) / 2.0F, textBottom - 2, labelPaint);
			labelPaint.getFontMetrics();
		}
	}

	/**
	 * D-pad left and right move the cursor and redraw; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			moveCursorLeft();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			moveCursorRight();
			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		invalidate();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector built on FenshiGestureListener.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Only purely horizontal trackball motion moves the cursor, one point in the direction of
		// the sign of x.
		float tx = event.getX();
		float ty = event.getY();
		if (0 == ty) {
			if (tx > 0) {
				moveCursorRight();
			} else if (tx < 0) {
				moveCursorLeft();
			}
			invalidate();
			return true;
		}
		return super.onTrackballEvent(event);
	}
}
