/*
 * Shows a security's trades as a grid of text cells. In mode 1 each cell holds time, price and
 * volume. In mode 2 each run of trades sharing a time string gets a header cell carrying that
 * time, followed by cells of price and volume. New data arrives on the UI thread through posted
 * runnables: a LoadRunnable from updateData, or a RefreshRunnable from onPush when the message has
 * a record for the bound security. refreshAll and refreshItems then regroup or trim the shared
 * items list and redraw it. pageEnds gets one count per groupItems call, and the notify methods
 * pass these counts to the StepListener; setMode must run before drawing, because onDraw divides
 * by columns, which starts at 0.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.common.period.TradingPeriod;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.TradeDetailSource;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaomingxiView extends View implements PushListener {
	private static final int maxRows = 16;
	/**
	 * Horizontal inset in pixels; onDraw subtracts it twice from a column's width before splitting
	 * the rest into rowDivisor number slots.
	 */
	private static final int padding = 5;

	private Context context = null;
	/* 表格列号 */
	int columns;
	/* 数值宽/间距 */
	private int rowDivisor;

	/* 最新数据 */
	SecurityQuote quote = null;
	// 可视数据条数。 默认为50
	int visibleCount = 50;
	/**
	 * Held in sp: initView converts a dimension to sp, and onDraw passes it through
	 * StringUtils.dpToPx before setting the paint's text size.
	 */
	private float textSize = 14.0f;
	/**
	 * Receives page counts from pageEnds; while it is null, notifyLatestPage and notifyPrevPage do
	 * nothing.
	 */
	private StepListener listener;

	// 绘制文字需要的参数
	private int textHeight = 0;
	// 数值长度
	private float numberWidth = 0;
	/**
	 * Row pitch set once in initView as textHeight plus 5 pixels above and below; every cell,
	 * header band and grid line is placed at multiples of it.
	 */
	private int lineHeight = 0;

	// 绘制的起始坐标
	float offsetX = 0;
	float offsetY = 0;
	// 交易时段
	private List<TradingPeriod> timeRanges = null;
	// 是否准备好基本参数
	boolean dataReady = false;
	/**
	 * Cells in display order; after groupItems in mode 2 it also holds header copies, so an index
	 * here is a cell position, not a trade position.
	 */
	List<TickItem> items = null;
	/**
	 * 1 selects the time/price/volume layout and 2 the grouped layout; setMode stores 3 as 1.
	 */
	byte mode;
	/**
	 * Index in items of the first drawn cell; groupItems resets it to 0.
	 */
	int scrollOffset;
	long timestamp = 0;
	int period = 0;
	/**
	 * Stored as short; onDraw does not read it, only the notify methods do.
	 */
	List<Short> pageEnds = new ArrayList<Short>();
	private Bitmap horizontalLine;
	private Bitmap verticalLine;
	private Bitmap verticalLineSource;
	float textSpacing;
	/**
	 * Set by groupItems: true when the cells overflow one screen.
	 */
	boolean hasMore;
	private Bitmap scaledLine;
	
	// 构造函数
	public ChengjiaomingxiView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initView();
	}

	/**
	 * 根据价格比较返回颜色：低于参考价为绿色，否则为红色
	 */
	static int colorFor(float price, float reference) {
		// The test is strict, so a price equal to the reference gets the second colour.
		return price < reference ? -15212288 : -59625;
	}

	/**
	 * 重置数据就绪标志
	 */
	boolean clearDataReady() {
		dataReady = false;
		return false;
	}

	private GestureDetector gestureDetector;

	/**
	 * 初始化视图
	 */
	private void initView() {
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);
		// 添加手势处理
		gestureDetector = new GestureDetector(
				new ChengjiaomingxiGestureListener(this));

		// Starts empty, so onDraw and trimToVisible work before any load.
		items = new ArrayList<TickItem>();

		textSize = StringUtils.pxToSp(StringUtils
				.getDimenPixel(R.dimen.font_smaller));
		textHeight = context.getResources().getDimensionPixelSize(
				R.dimen.mingxi_text_size);
		 // Shadows the static padding field with the same value.
		 int padding = 5;
		// For example, a mingxi_text_size of 20 px gives a lineHeight of 30.
		lineHeight = textHeight + padding * 2;
	}

	/**
	 * 按可视区域重算可视条数，并移除超出部分的最早数据
	 */
	void trimToVisible() {
		// Integer division comes first: a content height of 310 with lineHeight 30 gives 10 rows,
		// which is 20 cells with 2 columns.
		visibleCount = (getHeight() - getPaddingTop() - getPaddingBottom())
				/ lineHeight * columns;
		// Removes from the front of the list: with 23 items and 20 cells the first three go; a
		// zero or negative overflow skips the loop.
		int overflow = items.size() - visibleCount;
		for (int k = 0; k < overflow; k++) {
			items.remove(0);
		}
	}

	/** Regroups the whole list after a load and redraws it. */
	static void refreshAll(ChengjiaomingxiView view) {
		view.groupItems();
		view.invalidate();
	}

	/** Keeps only the rows that fit after a pushed row was added, and redraws them. */
	static void refreshItems(ChengjiaomingxiView view) {
		view.trimToVisible();
		view.invalidate();
	}

	/**
	 * 按时间分组插入标题行，并记录本页的数据条数
	 */
	void groupItems() {
		// The list is rebuilt, so drawing restarts from the first cell.
		scrollOffset = 0;
		visibleCount = (getHeight() - getPaddingTop() - getPaddingBottom())
				/ lineHeight * columns;
		List<TickItem> grouped = new ArrayList<TickItem>();
		int headerCount;
		// In mode 2, builds a new list with a header copy before each run of equal time strings;
		// times A, A, B become header A, A, A, header B, B.
		if (mode == 2) {
			String lastTime = null;
			int src = 0;
			headerCount = 0;
			int dst = 0;
			while (src < items.size()) {
				TickItem item = items.get(src);
				// lastTime starts null, so the first item always gets a header.
				if (!items.get(src).getTime().equals(lastTime)) {
					TickItem header = new TickItem(item);
					header.markHeader();
					// Only headers inside the first screen are counted, so the page count below
					// covers data rows only.
					if (dst < visibleCount) {
						headerCount++;
					}
					grouped.add(dst, header);
					dst++;
				}
				grouped.add(dst, item);
				lastTime = item.getTime();
				src++;
				dst++;
			}
			items = grouped;
		} else {
			headerCount = 0;
		}
		// With visibleCount 20 and 25 cells, 3 of them headers in the first 20, this records 17
		// and sets hasMore; with 12 cells including 2 headers it records 10 and clears it.
		if (items.size() > visibleCount) {
			pageEnds.add(Short.valueOf((short) (visibleCount - headerCount)));
			hasMore = true;
		} else {
			pageEnds.add(Short.valueOf((short) (items.size() - headerCount)));
			hasMore = false;
		}
		dataReady = true;
	}

	/**
	 * 设置当前模式
	 */
	public final void setMode(byte mode) {
		this.mode = mode;
		// Any other mode value leaves columns and rowDivisor as they were.
		if (mode == 1) {
			columns = 2;
			rowDivisor = 3;
		} else if (mode == 2) {
			columns = 3;
			rowDivisor = 2;
		}
		else if (mode == 3) {
			// Mode 3 is stored as 1, so onDraw uses the time/price/volume layout, but in a single
			// column.
			this.mode = 1;
			columns = 1;
			rowDivisor = 3;
		}

	}

	/**
	 * 设置可视数据的条数
	 * 
	 * @param count
	 *            条数
	 */
	public final void setVisibleCount(int count) {
		this.visibleCount = count;
	}

	public final void updateData(TradeDetailSource detailSource,
			FieldId currentDate, boolean hasMore) {
		// View.post runs the load on the UI thread; hasMore is passed along and not stored here.
		this.post(new LoadRunnable(this, detailSource, currentDate, hasMore));
	}

	@Override
	public final void onPush(PushMessage message) {
		// Nothing happens before a quote is bound.
		if (quote != null && message.hasRecord(quote.getSecurity())) {
			post(new RefreshRunnable(this, message));
		}
	}

	public final void setListener(StepListener listener) {
		this.listener = listener;
	}

	public final void setQuoteData(SecurityQuote quote) {
		this.quote = quote;
		// On either early return, timeRanges keeps its earlier value, and getTimeMinutes falls
		// back to that value or to 0.
		if (this.quote == null) {
			return;
		}
		if (this.quote.getSecurity() == null) {
			return;
		}
		List<TradingPeriod> ranges = StockInfoMessage.getInstance()
				.rangesFor(this.quote.getSecurityId());
		// With no ranges known for the security, two sessions are used, in minutes after midnight:
		// 570 to 690 and 780 to 900.
		if (ranges.size() == 0) {
			ranges = new ArrayList<TradingPeriod>();
			ranges.add(new TradingPeriod((short) (9 * 60 + 30), (short) (11 * 60
					+ 30)));
			ranges.add(new TradingPeriod((short) (13 * 60), (short) (15 * 60)));
		}
		// Each range is copied into a new list, so later changes to what rangesFor returned are
		// not seen here.
		timeRanges = new ArrayList<TradingPeriod>();
		for (int k = 0; k < ranges.size(); ++k) {
			TradingPeriod range = ranges.get(k);
			timeRanges.add(new TradingPeriod(range.getStart(), range.getEnd()));
		}
	}

	protected final void notifyLatestPage() {
		// Passes the newest count; nothing is sent before groupItems has recorded one.
		if (listener != null && pageEnds.size() > 0) {
			listener.onLatestPage(pageEnds.get(pageEnds.size() - 1));
		}
	}

	/**
	 * 设置解析字体大小
	 * 
	 * @param size
	 */
	public final void setTextSize(int size) {
		this.textSize = size;
	}

	/**
	 * Unlike setQuoteData, this leaves timeRanges untouched.
	 */
	public final void bindQuote(SecurityQuote quote) {
		this.quote = quote;
		quote.getSecurity();
		PushCache.refresh(this);
	}

	public final int getTimeMinutes(int time) {
		// Maps a 1-based minute count to a clock minute. quote is read only when time is 0, and
		// then only for the two listed type categories.
		if (-1 == time - 1
				&& (4096 == quote.getSecurity().getTypeCategory()
						|| 12288 == quote.getSecurity().getTypeCategory())) {
			return 565;
		}
		time -= 1;
		if (timeRanges == null) {
			return 0;
		}
		int returnValue = 0;
		// With the default ranges, time 150 becomes 149; that exceeds the first range's length of
		// 120, so 29 remains and the result is 780 + 29 = 809. A count past every range leaves 0.
		for (int k = 0; k < timeRanges.size(); ++k) {
			TradingPeriod range = timeRanges.get(k);
			if (time <= range.getEnd() - range.getStart()) {
				returnValue = range.getStart() + time;
				break;
			}
			time -= range.getEnd() - range.getStart();
		}
		// A negative start plus offset gets one day added, and the modulo then keeps the result
		// below 1440.
		if (returnValue < 0) {
			returnValue += 1440;
		}
		returnValue %= 1440;
		return returnValue;
	}

	protected final void notifyPrevPage() {
		if (listener != null && pageEnds.size() > 1) {
			listener.onPreviousPage(pageEnds.get(pageEnds.size() - 2));
			pageEnds.remove(pageEnds.size() - 1);
			pageEnds.remove(pageEnds.size() - 1);
		}
	}

	public final int getLineHeight() {
		return lineHeight;
	}

	public final void setPeriod(int period) {
		this.period = period;
	}

	public final void clearItems() {
		// Keeps pageEnds, unlike clearAll.
		if (items != null) {
			items.clear();
			invalidate();

		}
	}

	public final void clearAll() {
		if (items != null) {
			items.clear();
			pageEnds.clear();
			invalidate();
		}
	}

	/**
	 * 实现绘制方法
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// An empty list draws nothing, not even grid lines.
		if (items == null || items.size() == 0) {
			return;
		}
		int iWidth = getWidth();
		int iHeight = getHeight();

		iWidth -= getPaddingLeft() + getPaddingRight();
		iHeight -= getPaddingTop() + getPaddingBottom();
		// 每列宽度
		int columnWidth = iWidth / columns;
		// From here iWidth and iHeight are the x and y origins of the current column, not sizes.
		iWidth = 0 + getPaddingLeft();
		iHeight = 0 + getPaddingTop();

		// 获取自适应参数
		numberWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_numwidth);
		// Only the text centring uses this value; lineHeight keeps its initView value.
		textHeight = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);

		// 为画笔设置参数
		Paint linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setTextSize(StringUtils.dpToPx(textSize));
		linePaint.setColor(ColorUtils.gridColor);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(0);
		linePaint.setAntiAlias(false);

		// 绘制水平背景线
		if (horizontalLine != null) {
			// The previous frame's bitmap is recycled before a fresh one is decoded.
			horizontalLine.recycle();
		}
		horizontalLine = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.hangqing_line);
		
		// Stretched to the content width; its height is kept.
		scaledLine = Bitmap.createScaledBitmap(horizontalLine,
				this.getWidth() - this.getPaddingLeft()
						- this.getPaddingRight(), horizontalLine.getHeight(),
				true);
		horizontalLine = scaledLine;
		// Draws one separator between each pair of rows: 20 cells in 2 columns make 10 rows and 9
		// lines.
		for (int i = 1; i < visibleCount/columns; i++) {//当前的一列的个数
			canvas.drawBitmap(horizontalLine, iWidth, lineHeight * i + iHeight,
					linePaint);
		}
		linePaint.setPathEffect(null);

		// 绘制列表头,列之间的分割竖线
		if (verticalLine != null) {
			verticalLine.recycle();
		}
		if (verticalLineSource != null) {
			verticalLineSource.recycle();
		}
		verticalLineSource = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.hangqing_line1);
		// Stretched to the height of all rows and drawn at each of the columns minus 1 inner
		// boundaries.
		verticalLine = Bitmap.createScaledBitmap(verticalLineSource,
				verticalLineSource.getWidth(), lineHeight * (visibleCount / columns), true);
		verticalLine = verticalLine;
		
		for (int i = 1; i < columns; i++) {
			canvas.drawBitmap(verticalLine, iWidth + i * columnWidth, iHeight, linePaint);
		}
		// // 文本绘制参数设置
		linePaint.setAntiAlias(true);
		// With lineHeight 30 and textHeight 18 this is 6, so each baseline sits 6 pixels above the
		// bottom of its row.
		int textPaddingBottom = (lineHeight - textHeight) / 2;// 正中

		int high = visibleCount / columns;
		// Integer arithmetic: a columnWidth of 240 in mode 1 gives (240 - 10) / 3 = 76.
		numberWidth = (columnWidth - 2 * padding) / rowDivisor;

		int index = 0;
		String shownString;

		// 实际高度占用
		int itemHeight = 0;
		// Cells fill top to bottom, one column at a time: with 10 rows, cells 0 to 9 go in the
		// first column and 10 to 19 in the second.
		int next = high;
		for (int i = 0; i < visibleCount; i++) {
			if (i >= next) {
				next += high;
				iWidth += columnWidth;
				itemHeight = 0; // 另一列复位为0
			}
			linePaint.setTextAlign(Paint.Align.LEFT);
			// When the list runs out, the remaining cells stay blank.
			if (scrollOffset + i >= items.size()) {
				return;
			}
			TickItem item = items.get(scrollOffset + i);
			if (mode == 1) {
				linePaint.setColor(Color.WHITE);
				linePaint.setTextAlign(Paint.Align.LEFT);
				shownString = item.getTime();
				float timeWidth = linePaint.measureText(shownString);
				// The time takes one slot, or its own width plus 3 if it is wider.
				float firstWidth = timeWidth > numberWidth ? timeWidth + 3 : numberWidth;
				// 1. 绘制第一列
				canvas.drawText(shownString, 0 + iWidth, iHeight + itemHeight
						+ lineHeight - textPaddingBottom, linePaint);
				// 2. 第二列
				// 第一列的数据宽度
				index = (int) firstWidth + 0;
				// The price starts right after the time's slot, using the width from firstWidth.
				linePaint.setColor(item.getPriceColor());
				linePaint.setTextAlign(Paint.Align.LEFT);
				shownString = item.getPrice();
				float priceWidth = linePaint.measureText(shownString);
				float secondWidth;
				if (priceWidth > numberWidth) {
					secondWidth = priceWidth + 3;
				} else {
					secondWidth = numberWidth;
				}
				canvas.drawText(shownString, index + iWidth, iHeight
						+ itemHeight + lineHeight - textPaddingBottom, linePaint);
				// 3. 第三列
				// 前面两列的宽度
				index += (int) numberWidth * 2;
				// The volume is right-aligned at firstWidth plus two slots; with numberWidth 76
				// and a narrow time, it ends 228 pixels into the column.
				shownString = item.getVolume();
				// If the price spilled past its slot, the volume is shortened with "..." by
				// average character width to fit the space left. For example, 6 characters 60 wide
				// (10 each), with 40 left and "..." at 12, keeps 2 characters.
				if (secondWidth > numberWidth) {
					float space = secondWidth - numberWidth;
					float width = linePaint.measureText(shownString);
					if (width > numberWidth - space) {
						// 字体的宽度
						float fw = width / shownString.length();
						float remaining = (numberWidth - space - linePaint.measureText("..."));
						// Math.max keeps the end index from going negative when even "..." does
						// not fit.
						shownString = shownString.substring(0, Math.max(0, (int) (remaining / fw)))
								+ "...";
					}
				}
				linePaint.setColor(item.getVolumeColor());
				linePaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(shownString, index + iWidth, iHeight
						+ itemHeight + lineHeight - textPaddingBottom, linePaint);
				itemHeight += lineHeight;
			} else if (mode == 2) {
				// A header fills its whole cell with a background colour and centres the time.
				if (item.isHeader()) {// 分组标题行
					// 绘制标题
					linePaint.setColor(getResources().getColor(
							R.color.indexbar_marqueen_bg));
					linePaint.setTextAlign(Paint.Align.LEFT);
					canvas.drawRect(iWidth, iHeight + itemHeight, iWidth
							+ columnWidth, iHeight + itemHeight + lineHeight,
							linePaint);

					linePaint.setColor(Color.WHITE);
					linePaint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(item.getTime(), iWidth + columnWidth / 2,
							iHeight + itemHeight + lineHeight - textPaddingBottom,
							linePaint);
					itemHeight += lineHeight;
				} else {
					// 第一列
					linePaint.setColor(item.getPriceColor());
					linePaint.setTextAlign(Paint.Align.LEFT);
					shownString = item.getPrice();

					canvas.drawText(shownString, 0 + iWidth, iHeight + itemHeight
							+ lineHeight - textPaddingBottom, linePaint);

					// 第三列
					// 前面两列的宽度
					index = (int) numberWidth * 2 + 0;
					// With rowDivisor 2 the volume ends at two slots: a 160-wide column gives
					// slots of 75, so it ends at 150.
					linePaint.setColor(item.getVolumeColor());
					linePaint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(item.getVolume(), index + iWidth, iHeight + itemHeight
							+ lineHeight - textPaddingBottom, linePaint);
					itemHeight += lineHeight;
				}
			}

		}
	}

	/**
	 * 为视图捕获事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Gestures are handled only in the grouped layout; the super result keeps normal click
		// handling in every mode.
		if (mode == 2) {
			gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// The push subscription follows window visibility.
		if (visibility == View.VISIBLE) {
			PushCache.subscribe(this);
		} else {
			PushCache.unsubscribe(this);
		}
	}

	@Override
	public final List<FieldId> getKeys() {
		// The single key is the bound security's FieldId; before any quote is bound the result is
		// null.
		if (quote != null) {
			List<FieldId> fieldIds = new ArrayList<FieldId>();
			fieldIds.add(quote.getSecurity());
			return fieldIds;
		} else {
			return null;
		}
	}
}
