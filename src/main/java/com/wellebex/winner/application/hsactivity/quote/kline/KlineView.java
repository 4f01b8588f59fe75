/*
 * Draws a candlestick chart as a custom Android view in three stacked panels: price bars with
 * three moving-average lines, a volume panel, and one selectable indicator panel, with date labels
 * and an optional crosshair. onDraw works out the panel sizes from the view height, then calls
 * drawMainChart, drawExtremes, drawVolumeBars and one indicator method in that order. These
 * methods share startIndex, visibleCount, barSpacing and selectedOffset, which decide which bars
 * are visible and which bar the crosshair marks. Key, trackball and touch input change those
 * fields through handleKeyAction and then ask for a redraw. Data comes in through setData and
 * updateStock, and periods come from the shared SettingsStore. While a bar is selected, each frame
 * sends that bar's formatted values in a Bundle to the Handler that came with the data.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.chart.indicator.ExRightsResponse;
import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockTable;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsBlock;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsRecord;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockEntry;
import com.wellebex.quote.net.protocol.core.message.holding.msg.Candle;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.spec.ChartCallback;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistoryTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.KlineSetDialog;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailUpdateCallback;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class KlineView extends View implements ColligateDetailUpdateCallback {

	/**
	 * The pattern index is the number of decimal places that StockInfoMessage.decimalsFor reports.
	 * updateStock leaves priceFormat unchanged when that count is 4 or more.
	 */
	private static final String[] DECIMAL_PATTERNS = { "0", "0.0", "0.00",
			"0.000" };

	/** 共用的加粗字体 */
	public static final Typeface BOLD_TYPEFACE = Typeface.create(
			Typeface.DEFAULT, Typeface.BOLD);
	/** 共用的正常字体 */
	public static final Typeface NORMAL_TYPEFACE = Typeface.create(
			Typeface.DEFAULT, Typeface.NORMAL);
	/** 为true时坐标标签画在图形内，不单独预留左侧宽度 */
	public static boolean mirrored = false;

	/** 证券信息 */
	private SecurityQuote stockInfo;
	/** 指标按钮布局 */
	private LinearLayout indicatorLayout;

	/** 显示的K线数量 */
	int visibleCount;
	/** 主图左边界 */
	float leftEdge;
	/** 主图上边界 */
	int topEdge;
	/** 主图宽度 */
	float chartWidth;
	/** 指标区左上角坐标 */
	float subChartLeft, subChartTop;
	/** 控件总宽度 */
	float totalWidth;
	/**
	 * Text height in pixels, used to place baselines. initPaints sets it from a dimension, and
	 * every run of drawExtremes overwrites it with measured text bounds, so the layout in onDraw
	 * uses whichever value was set last.
	 */
	private int textHeight;
	/**
	 * Width of one "0" glyph at textSize. The indicator title rows place their value strings at
	 * multiples of this width.
	 */
	private float charWidth;
	/**
	 * Height of the price panel. onDraw recomputes it every frame as the space left after the
	 * title band, the gaps, and the volume and indicator panels. drawExtremes also uses it to
	 * place the low label.
	 */
	int mainChartHeight;
	/** 均线标题区的高度 */
	private int m5Height;
	/**
	 * Height of the volume panel. onDraw always sets it equal to indicatorHeight.
	 */
	private int volumeHeight;
	/** 单个指标的高度 */
	int indicatorHeight;
	/**
	 * Vertical gap between the price panel and the volume panel, read from a dimension resource in
	 * initPaints.
	 */
	private int spaceToAmount;
	/** 成交量和指标之间的空隙 */
	private int spaceToIndicator;
	/**
	 * Decoded the first time a crosshair is drawn and reused for every later frame.
	 */
	private Bitmap redPointBitmap;
	/**
	 * Used to ask for older history through requestMoreData when the selection is pushed past the
	 * first loaded bar. handleKeyAction calls it without a null check, so it must be set before
	 * that can happen.
	 */
	ChartCallback callback;
	/** 历史分时对话框 */
	private HistoryTrendDialog itemsDialog;
	/** K线设置对话框 */
	private KlineSetDialog menuDialog;
	/** 除权数据 */
	private ExRightsResponse chipData;
	/** 除权除息数据 */
	private com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse costData;
	/**
	 * Stretchable background drawn behind the crosshair price label and behind the date box.
	 * initPaints builds it once from the s_focus_bgd drawable.
	 */
	private NinePatch ninePatch;
	/** 红点标记的位置和大小 */
	private float markerX;
	/**
	 * Set together with markerX on each crosshair draw, from the red point's position and its
	 * bitmap size. hitTestMarker reads these values.
	 */
	private int markerY;
	private int markerWidth;
	private int markerHeight;
	/**
	 * Built in initPaints around gestureListener. onTouchEvent passes it every touch event and
	 * returns its result.
	 */
	private GestureDetector gestureDetector;
	/**
	 * X of the latest drag while the crosshair is shown. It is recorded on every ACTION_MOVE so
	 * code running later from the scroll task can read where the finger is.
	 */
	float lastTouchX;
	/** 为true时边缘连续滚动已停止 */
	boolean scrollStopped;
	/**
	 * updateQuote sets it to a holding quantity times 10000. onDraw divides it by
	 * NumberListUtil.getScale and passes the result to formatRate for the "hand" entry of the
	 * Bundle.
	 */
	private float turnoverScale;
	/**
	 * clearSelection tells this listener whether the crosshair is still shown. The call has no
	 * null check, so the listener must be set before any selection is cleared.
	 */
	HeadVisibilityListener changeListener;
	/** 价格数据格式化方式 */
	public DecimalFormat priceFormat;
	/** 按证券类型选用的格式化方式，用于十字线价格标签 */
	public DecimalFormat volumeFormat;
	/**
	 * 选中时显示这根K线的数据；
	 * <p/>
	 * 如果是0，则是没有被选中；选中第一个数据这里传1
	 */
	public int selectedOffset;
	/**
	 * Created on the first onDraw whose parent is an AbsoluteLayout. It gets id 1 and shares
	 * zoomClickListener with the other button.
	 */
	ImageButton zoomInButton;
	/**
	 * Created next to zoomInButton with id 0, 30 dp to its left.
	 */
	ImageButton zoomOutButton;

	/**
	 * K线服务器返回的历史K线数据
	 */
	StockIndicator klineData;
	/**
	 * The Handler given with the data. It receives message code 9999 with the selected bar's
	 * Bundle from onDraw and code 9998 from clearSelection, and it is handed to both dialogs and
	 * to ConnectionManager.sendAsync. onDraw and clearSelection send nothing when it is null.
	 */
	Handler dataHandler;
	/** 要显示的指标 0:MACD 1:RSI 2:WR 3:KDJ 4:PSY 5:BIAS 6:BOLL 7:DMA 8:ASI 9:VR 10:OBV 11:DMI 12:VOL 13:CCI */
	int indicatorType;
	/** 边缘滚动区域的宽度 */
	private static final int EDGE_MARGIN = 50;
	/** 用于测量坐标标签宽度的文本 */
	private static final String SAMPLE_TEXT = "00000.0";
	/** 文字大小 */
	private static final int DEFAULT_TEXT_SIZE = 14;

	/** 绘图用画笔 */
	Paint paint = new Paint();

	/** 用于刷新和滚动的Handler */
	Handler uiHandler = new Handler();

	/** 设置对话框使用的Handler */
	public Handler touchHandler = new KlineViewHandler(this);

	/**
	 * Bar body width in pixels. Each bar takes a slot of barSpacing + 1 pixels, so with 5 a
	 * 600-pixel panel holds 100 bars. initPaints replaces it with the kline_bar_width dimension,
	 * and zooming changes it in steps of 2.
	 */
	int barSpacing = 5;
	/**
	 * 开始显示第几个K线数据,可以通过滚动条改变
	 */
	int startIndex = -1;
	/** 十字线的X坐标 */
	private float selectedX = 0;
	/**
	 * Text size of the shared paint. initPaints replaces it with the kline_text_size dimension
	 * before the first draw.
	 */
	private int textSize = DEFAULT_TEXT_SIZE;
	/** 上下文 */
	private Context context = null;
	int minIndicatorWidth = 90;
	int maxIndicatorWidth = 90;
	/**
	 * Allows only one requestMoreData call per setData. handleKeyAction clears the flag before
	 * asking, and setData sets it again when the new data arrives, so holding the left key at the
	 * first bar does not send the request again and again.
	 */
	private boolean needsReload = false;
	/**
	 * While true, onDraw returns right after super.onDraw, so the chart, the dates and the Bundle
	 * message are all skipped.
	 */
	private boolean drawingPaused = false;
	/** Y轴数据最大最小值 */
	float maxPrice = 0;
	/**
	 * Lower bound of the price scale. drawMainChart lowers it by 0.01 when it equals maxPrice, so
	 * the y mapping never divides by zero.
	 */
	float minPrice = 0;
	/**
	 * Text size of the high and low marker labels. initPaints sets it from the font_super_smallest
	 * dimension.
	 */
	int labelTextSize = 10;
	/**
	 * 加载数据前的起始位置
	 */
	public int previousStartIndex = -1;
	int pendingOffset = 0;
	/**
	 * Set through setPriceMode. getClosePrice compares it with 16, 128 and 144 for futures
	 * securities to decide which series it reads.
	 */
	private short priceMode = 16;
	/**
	 * Replaced by MarketInfo.scale in updateStock when market info is found for the security.
	 */
	protected float priceUnit = 1000.0F;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initPaints builds gestureDetector around it.
	 */
	private GestureDetector.OnGestureListener gestureListener = new KlineGestureListener(this);
	/**
	 * 边缘连续滚动的任务
	 */
	Runnable scrollRunnable = new KlineRefreshRunnable(this);
	/** 缩放按钮是否已添加到父布局 */
	private boolean buttonsAdded = false;
	/**
	 * Both zoom buttons share this listener. Their ids, 0 and 1, tell them apart.
	 */
	private View.OnClickListener zoomClickListener = new ScaleClickListener(this);

	/**
	 * Stores the context before calling initPaints, because initPaints reads dimensions through
	 * this.context. Reversing the two lines would cause a null dereference there.
	 */
	public KlineView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	/**
	 * Constructor used by layout inflation. It keeps the same order as the other constructor: the
	 * context is stored first, then initPaints runs.
	 */
	public KlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	/**
	 * 由横坐标得到选中的K线序号（从1开始）
	 */
	static int getIndexAtX(KlineView view, float x) {
		// Divides the distance from leftEdge by the slot width and adds 1. For example, with
		// leftEdge 60, barSpacing 5 and x 75 it gets 15 / 6 + 1 = 3.5, truncated to 3. The result
		// is then capped at visibleCount.
		int index = (int) ((x - view.leftEdge) / (view.barSpacing + 1) + 1.0F);
		if (index > view.visibleCount) {
			index = view.visibleCount;
		}
		// A second cap applies only while startIndex is still inside the data. For example, with
		// 50 bars, startIndex 45 and a computed index of 8, it returns 5, the number of bars left.
		return view.startIndex + index > view.klineData.getItemCount()
				&& view.klineData.getItemCount() > view.startIndex ? view.klineData
				.getItemCount() - view.startIndex : index;
	}

	/**
	 * 由指标名得到指标序号
	 */
	static int getIndicatorIndex(String name) {
		// Empty, null and unknown names all give 0, the same as MACD. Only ten names are
		// recognised, so this never returns 8, 10, 12 or 13, even though onDraw can draw those
		// types.
		boolean empty = TextUtils.isEmpty(name);
		int index = 0;
		if (empty) {
			return 0;
		}
		if (!name.equals("MACD")) {
			if (name.equals("RSI")) {
				index = 1;
			} else if (name.equals("WR")) {
				index = 2;
			} else if (name.equals("KDJ")) {
				index = 3;
			} else if (name.equals("PSY")) {
				index = 4;
			} else if (name.equals("BIAS")) {
				index = 5;
			} else if (name.equals("BOLL")) {
				index = 6;
			} else if (name.equals("DMA")) {
				index = 7;
			} else if (name.equals("VR")) {
				index = 9;
			} else if (name.equals("DMI")) {
				index = 11;
			}
		}
		return index;
	}

	/**
	 * 构造标签，如:<--100.01
	 */
	private String formatMarkValue(int index, float value) {
		// The format is chosen per security on each call. The arrow points toward the bar: labels
		// in the right half end with "-->" and drawLabel puts them to the bar's left, while the
		// others start with "<--" and sit to its right.
		DecimalFormat decimalFormat = StockInfoMessage.formatFor(stockInfo
				.getSecurity());

		if (isInRightHalf(index)) {
			return decimalFormat.format(value) + "-->";
		}

		return "<--" + decimalFormat.format(value);
	}

	/**
	 * 由编码的日期获得 yyyymmdd 格式日期
	 */
	private static String formatTradeDate(long date) {
		// The lower eight decimal digits become the date text. A seven-digit remainder gets a
		// leading zero, so 1234567 becomes "01234567".
		String dateString = String.valueOf(date % 100000000L);
		if (dateString.length() == 7)
			dateString = "0" + dateString;

		// The digits above the lower eight are added to 1990 and placed in front. For example,
		// 101234567 gives "01234567" with offset 1, so the result is "199101234567". Values with
		// no upper digits, such as 12345678, come back unchanged.
		int year = (int) (date / 100000000L);
		if (year == 0) {
			return dateString;
		} else {
			year += 1990;
			return year + dateString;
		}
	}

	/**
	 * 画主图：边框、K线、均线、坐标值和十字线
	 */
	private void drawMainChart(int left, int top, int width,
			final int height, final Canvas canvas, final Paint paint) {
		int labelWidth;
		// When labels are not mirrored, a left margin as wide as SAMPLE_TEXT is cut from the panel
		// and the chart starts right after it. The price labels are then drawn right-aligned into
		// that margin.
		if (!mirrored) {
			labelWidth = (int) (paint.measureText(SAMPLE_TEXT) + 2);
			width -= labelWidth;
			left = labelWidth + 0;
		} else {
			labelWidth = 0;
		}
		// getIndexAtX, isInMainChart and scrollAtEdge use these fields to turn touch coordinates
		// into bars, so they always describe the frame that was drawn last.
		leftEdge = left;
		chartWidth = width;
		topEdge = top;
		// Keeps bars from growing wider than one fifteenth of the panel. Only one step of 2 is
		// taken per draw, so a much wider setting shrinks over several frames.
		if (barSpacing > width / 15) {
			barSpacing -= 2;
		}

		// 显示的数据数量
		visibleCount = width / (barSpacing + 1);

		// 画边框和网格
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);

		// right and bottom bound the frame. The crosshair lines and the bottom label reuse them.
		int right = left + width;
		int bottom = top + height;
		// 总区域上下左右边框
		canvas.drawRect(left, top, right - 1, bottom, paint);

		// 画三条均分的平行线
		for (int lineIndex = 1; lineIndex < 4; lineIndex++) {
			canvas.drawLine(left, top + height * lineIndex / 4,
					right, top + height * lineIndex / 4, paint);
		}

		// With no data, only the frame and grid lines are drawn, so the panel still shows its
		// outline.
		if (klineData == null || klineData.getItemCount() <= 0)
			return;

		// A startIndex of -1 means the newest bars should be shown. With 300 bars and visibleCount
		// 100 it becomes 200, and with fewer bars than fit it becomes 0. setData and the zoom keys
		// set -1 so the next draw re-anchors.
		if (-1 == startIndex) {
			startIndex = klineData.getItemCount() - visibleCount > 0 ? (klineData.getItemCount() - visibleCount)
					: 0;
		}

		// This end index, capped at the last bar, bounds every range query below, both for prices
		// and for moving averages.
		int lastDisplayIndex = getEndIndex();

		maxPrice = 0;
		minPrice = 0;

		// 取最高和最低的值
		this.maxPrice = (float) klineData.getMaxPrice(startIndex, lastDisplayIndex);
		this.minPrice = (float) klineData.getMinPrice(startIndex, lastDisplayIndex);

		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		final float maxPriceMa1 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma1"), startIndex,
				lastDisplayIndex);
		final float maxPriceMa2 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma2"), startIndex,
				lastDisplayIndex);
		final float maxPriceMa3 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma3"), startIndex,
				lastDisplayIndex);
		this.maxPrice = maxPriceMa1 > this.maxPrice ? maxPriceMa1 : maxPrice;
		this.maxPrice = maxPriceMa2 > this.maxPrice ? maxPriceMa2 : maxPrice;
		this.maxPrice = maxPriceMa3 > this.maxPrice ? maxPriceMa3 : maxPrice;

		final float minPriceMa1 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma1"), startIndex,
				lastDisplayIndex);
		final float minPriceMa2 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma2"), startIndex,
				lastDisplayIndex);
		final float minPriceMa3 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma3"), startIndex,
				lastDisplayIndex);
		// A moving-average minimum counts only when it is positive. This matches the line loop
		// below, which skips zero values, so those values never pull the scale down to zero.
		this.minPrice = minPriceMa1 < this.minPrice && minPriceMa1 > 0 ? minPriceMa1
				: this.minPrice;
		this.minPrice = minPriceMa2 < this.minPrice && minPriceMa2 > 0 ? minPriceMa2
				: this.minPrice;
		this.minPrice = minPriceMa3 < this.minPrice && minPriceMa3 > 0 ? minPriceMa3
				: this.minPrice;

		// When every visible value is equal, the range would be zero. Widening it keeps each y
		// mapping below from dividing by zero.
		if (maxPrice == minPrice) {
			minPrice -= 0.01;
		}

		// The bars are drawn before the moving-average lines, so the lines appear on top of the
		// bodies.
		drawBars(left, top, height, canvas, paint, this.maxPrice, this.minPrice);

		int[] maParam = {
						preferences.getIntValue("kline_set_ma1"),
						preferences.getIntValue("kline_set_ma2"),
						preferences.getIntValue("kline_set_ma3")
						};

		float maValue1 = 0f;
		float maValue2 = 0f;
		float maValue3 = 0f;

		float lastMa1 = 0f;
		float lastMa2 = 0f;
		float lastMa3 = 0f;

		// Each segment joins the previous bar's center to this bar's center, barSpacing + 1 pixels
		// apart. y is top + height * (maxPrice - value) / (maxPrice - minPrice), so with max 12,
		// min 10 and height 200, a value of 11 lands 100 pixels below top.
		for (int i = startIndex; i < this.visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			// selectRow chooses the row that getMaValueAt reads, so it must run before the three
			// reads below.
			klineData.selectRow(i);
			float centerX = left + (barSpacing + 1) * (i - startIndex)
					+ (barSpacing + 1) / 2;

			// 计算当前MA值
			maValue1 = klineData.getMaValueAt(maParam[0]);
			maValue2 = klineData.getMaValueAt(maParam[1]);
			maValue3 = klineData.getMaValueAt(maParam[2]);

			// A segment is drawn only when both of its ends are non-zero, so gaps appear where an
			// average has no value.
			if (i != startIndex) {
				// 第一个点不画连线
				if (0 != lastMa1 && 0 != maValue1) {
					paint.setColor(ColorUtils.maColors[0]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (top
							+ height
							* (this.maxPrice - lastMa1)
							/ (this.maxPrice - this.minPrice)), centerX,
							(int) (top + height
									* (this.maxPrice - maValue1)
									/ (this.maxPrice - this.minPrice)), paint);
				}
				if (0 != lastMa2 && 0 != maValue2) {
					paint.setColor(ColorUtils.maColors[1]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (top
							+ height
							* (this.maxPrice - lastMa2)
							/ (this.maxPrice - this.minPrice)), centerX,
							(int) (top + height
									* (this.maxPrice - maValue2)
									/ (this.maxPrice - this.minPrice)), paint);
				}
				if (0 != lastMa3 && 0 != maValue3) {
					paint.setColor(ColorUtils.maColors[2]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (top
							+ height
							* (this.maxPrice - lastMa3)
							/ (this.maxPrice - this.minPrice)), centerX,
							(int) (top + height
									* (this.maxPrice - maValue3)
									/ (this.maxPrice - this.minPrice)), paint);
				}
			}

			// These carry this bar's values forward as the start of the next segment.
			lastMa1 = maValue1;
			lastMa2 = maValue2;
			lastMa3 = maValue3;
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);

		// The three axis labels are the top, middle and bottom of the scale, each formatted for
		// the security.
		String max = StockInfoMessage.formatFor(
				stockInfo.getSecurity()).format(maxPrice);
		String mid = StockInfoMessage.formatFor(
				stockInfo.getSecurity()).format(
						(maxPrice - minPrice) / 2 + minPrice);
		String min = StockInfoMessage.formatFor(
				stockInfo.getSecurity()).format(minPrice / 1.0F);
		// A label is drawn whole when it is narrower than the margin or shorter than 7 characters.
		// Otherwise it is split over two lines.
		if (labelWidth >= paint.measureText(max) || max.length() < 7) {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(max, left, top + textHeight, paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(max, left - 1, top + textHeight, paint);
			}
		} else {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				// If the seventh character is '.', the first line keeps seven characters, so
				// "123456.78" becomes "123456." and "78". Otherwise it keeps six, so "1234567.8"
				// becomes "123456" and "7.8". This branch only runs for labels of 7 or more
				// characters, so substring(6, 7) is always in range.
				if (max.substring(6, 7).equals(".")) {
					canvas
							.drawText(max.substring(0, 7), left, top
									+ textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					max = max.substring(7, max.length());
				} else {
					canvas
							.drawText(max.substring(0, 6), left, top
									+ textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					max = max.substring(6, max.length());
				}
				canvas.drawText(max, left - 1, top + textHeight * 2 + 5,
						paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				if (max.substring(6, 7).equals(".")) {
					canvas.drawText(max.substring(0, 7), left - 1, top
							+ textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					max = max.substring(7, max.length());
					canvas.drawText(max, left - 1, top + textHeight * 2
							+ 5, paint);
				} else {
					canvas.drawText(max.substring(0, 6), left - 1, top
							+ textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					max = max.substring(6, max.length());
					canvas.drawText(max, left - 1, top + textHeight * 2
							+ 5, paint);
				}
			}
		}
		if (labelWidth >= paint.measureText(mid) || mid.length() < 7) {
			// The middle label is left out when the panel is shorter than three text lines, so it
			// cannot overlap the top and bottom labels.
			if (height < textHeight * 3)
				;
			else {
				if (mirrored) {
					paint.setTextAlign(Paint.Align.LEFT);
					canvas.drawText(mid, left, top + height / 2 + textHeight
							/ 2, paint);
				} else {
					canvas.drawText(mid, left - 2, top + height / 2
							+ textHeight / 2, paint);
				}
			}
		} else {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				if (mid.substring(6, 7).equals(".")) {
					canvas.drawText(mid.substring(0, 7), left, top + height
							/ 2 + textHeight / 2, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					mid = mid.substring(7, mid.length());
				} else {
					canvas.drawText(mid.substring(0, 6), left, top + height
							/ 2 + textHeight / 2, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					mid = mid.substring(6, mid.length());
				}
				canvas.drawText(mid, left - 1, top + height / 2
						+ textHeight * 3 / 2 + 5, paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				if (mid.substring(6, 7).equals(".")) {
					canvas.drawText(mid.substring(0, 7), left - 1, top
							+ height / 2 + textHeight / 2, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					mid = mid.substring(7, mid.length());
				} else {
					canvas.drawText(mid.substring(0, 6), left - 1, top
							+ height / 2 + textHeight / 2, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					mid = mid.substring(6, mid.length());
				}
				canvas.drawText(mid, left - 1, top + height / 2
						+ textHeight * 3 / 2 + 5, paint);
			}
		}

		// The bottom label sits on the panel's bottom edge. When it is split, its first part goes
		// one text line plus 5 pixels higher.
		if (labelWidth >= paint.measureText(min) || min.length() < 7) {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(min, left, bottom, paint);
			} else {
				canvas.drawText(min, left - 2, bottom, paint);
			}
		} else {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				if (min.substring(6, 7).equals(".")) {
					canvas.drawText(min.substring(0, 7), left, bottom
							- textHeight - 5, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					min = min.substring(7, min.length());
				} else {
					canvas.drawText(min.substring(0, 6), left, bottom
							- textHeight - 5, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					min = min.substring(6, min.length());
				}
				canvas.drawText(min, left - 1, bottom, paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				if (min.substring(6, 7).equals(".")) {
					canvas.drawText(min.substring(0, 7), left - 1, bottom
							- textHeight - 5, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					min = min.substring(7, min.length());
					canvas.drawText(min, left - 1, bottom, paint);
				} else {
					canvas.drawText(min.substring(0, 6), left - 1, bottom
							- textHeight - 5, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					min = min.substring(6, min.length());
					canvas.drawText(min, left - 1, bottom, paint);
				}
			}
		}

		// 画十字指示线
		if (selectedOffset > 0) {
			paint.setColor(ColorUtils.crossLineColor);
			// Uses the same center formula as the bars. selectedOffset counts from 1 within the
			// visible window.
			selectedX = (selectedOffset - 1) * (barSpacing + 1) + left + (barSpacing + 1) / 2;
			canvas.drawLine(selectedX, top + 1, selectedX, bottom - 2,
					paint);
			// The horizontal line uses the getVolumeAt value of the selected bar, mapped with the
			// same scale as the bars.
			float selectedClose = klineData.getVolumeAt(startIndex
					+ selectedOffset - 1);
			canvas.drawLine(left + 1, (int) (top + height
					* (this.maxPrice - selectedClose)
					/ (this.maxPrice - this.minPrice)), right - 2,
					(int) (top + height
							* (this.maxPrice - selectedClose)
							/ (this.maxPrice - this.minPrice)),
					paint);
			int currentTop = (int) (top + height
										* (this.maxPrice - selectedClose)
										/ (this.maxPrice - this.minPrice));

			// The bitmap is decoded on the first crosshair draw and kept for later frames.
			if (redPointBitmap == null) {
				this.redPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.redpoint);
			}

			redPointBitmap = redPointBitmap;

			// These marker fields record where the red point was drawn, for hitTestMarker.
			markerX = selectedX - selectedX - redPointBitmap.getWidth() / 2;
			markerY = currentTop - redPointBitmap.getHeight() / 2;
			markerWidth = redPointBitmap.getWidth();
			markerHeight = redPointBitmap.getHeight();

			canvas.drawBitmap(redPointBitmap, selectedX - redPointBitmap.getWidth() / 2, currentTop - redPointBitmap.getHeight() / 2, paint);
			// The price box follows the horizontal line, except that it stays at the panel top
			// when the line is above the top.
			if (currentTop < top) {
			} else {
				top = currentTop;
			}

			// volumeFormat is chosen per security in updateStock. Its text sets the width of the
			// box.
			String maValue = volumeFormat.format(selectedClose);

			final int priceWidth = (int) (paint.measureText(maValue) + 2);
			// 计算出黑框的高度（随文字的高度动态变化的）
			Paint.FontMetrics fm = paint.getFontMetrics();
			final int ypad = 6;
			// The box height is the font's top-to-descent height plus 6 pixels of padding, so the
			// box grows with the text size.
			final int blackHeight = (int) Math.ceil(fm.descent - fm.top) + ypad;
			RectF rect = null;
			// When not mirrored, left - labelWidth is 0, so the box starts at the view's left edge
			// and covers the label margin. In both cases the box is 10 pixels wider than the text.
			if (!mirrored) {
				rect = new RectF(left - labelWidth, top - 1 - blackHeight / 2,
						left - labelWidth + 10 + priceWidth, top - 1 + blackHeight
						/ 2);
			} else {
				rect = new RectF(left, top - 1 - blackHeight / 2,
						left + 10 + priceWidth, top - 1 + blackHeight
						/ 2);
			}
			// The box is drawn before the text so the text stays readable on top of it. The text
			// starts 6 pixels from the view's left edge.
			ninePatch.draw(canvas, rect);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(maValue, 6, top + textHeight / 2 - 4, paint);
		}
	}

	/**
	 * 画RSI指标
	 */
	private void drawRsi(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		// getLastIndex returns the selected bar, or the newest bar when nothing is selected. The
		// title row shows values for that bar.
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		// Centers the title row vertically in the spaceToIndicator gap above the panel frame.
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("RSI ", left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[0]);
		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		int[] maParam = {
						preferences.getIntValue("kline_index_rsi1"),
						preferences.getIntValue("kline_index_rsi2"),
						preferences.getIntValue("kline_index_rsi3") };
		// textLength counts the characters written so far. Each string starts charWidth *
		// textLength pixels from left, which treats every glyph as being as wide as "0".
		int textLength = "RSI ".length();
		String rsi1 = "RSI1 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBuySellStrength().getValueAt(
						maParam[0], clickedIndex));
		canvas.drawText(rsi1, charWidth * textLength + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[1]);
		textLength += rsi1.length();
		String rsi2 = "RSI2 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBuySellStrength().getValueAt(
						maParam[1], clickedIndex));
		canvas.drawText(rsi2, charWidth * textLength + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[2]);
		textLength += rsi2.length();
		canvas.drawText("RSI3 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBuySellStrength().getValueAt(
						maParam[2], clickedIndex)), charWidth * textLength + left,
				textTop + textHeight, paint);

		// The upper bound starts from the first series and falls back to 0 when that value is not
		// positive. The negated test is also true for NaN. The bound then takes the larger of the
		// other two series.
		float max = klineData.getBuySellStrength().getUpper(maParam[0], startIndex, rightIndex);
		if (!(max > 0)) {
			max = 0;
		}
		float max2 = klineData.getBuySellStrength().getUpper(maParam[1], startIndex, rightIndex);
		if (max2 > max) {
			max = max2;
		}
		float max3 = klineData.getBuySellStrength().getUpper(maParam[2], startIndex, rightIndex);
		if (max3 > max) {
			max = max3;
		}

		// The lower bound falls back to Float.MAX_VALUE when the first series is not below it,
		// which includes NaN. It then takes the smaller of the other two series.
		float min = klineData.getBuySellStrength().getLower(maParam[0], startIndex, rightIndex);
		if (!(min < Float.MAX_VALUE)) {
			min = Float.MAX_VALUE;
		}
		float min2 = klineData.getBuySellStrength().getLower(maParam[1], startIndex, rightIndex);
		if (min2 < min) {
			min = min2;
		}
		float min3 = klineData.getBuySellStrength().getLower(maParam[2], startIndex, rightIndex);
		if (min3 < min) {
			min = min3;
		}

		paint.setColor(ColorUtils.axisLabelColor);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max), left, top + spaceToIndicator
					+ textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		// The plot area starts below the title gap. lineTop and height2 describe only the area the
		// lines may use.
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float range = max - min;
		float maValue1 = 0;
		float maValue2 = 0;
		float maValue3 = 0;
		for (int i = startIndex; i < visibleCount
				+ startIndex && i < klineData.getItemCount(); i++) {
			klineData.selectRow(i);

			int centerX = left
					+ (barSpacing + 1) * (i - startIndex)
					+ (barSpacing + 1) / 2;

			float value1 = klineData.getBuySellStrength().getValueAt(maParam[0], i);
			float value2 = klineData.getBuySellStrength().getValueAt(maParam[1], i);
			float value3 = klineData.getBuySellStrength().getValueAt(maParam[2], i);

			if (i != startIndex) {
				// 第一个点不画连线
				if (0 != maValue1 && 0 != value1 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[0]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue1) / range), centerX, (int) (lineTop + height2 * (max - value1) / range), paint);
				}

				if (0 != maValue2 && 0 != value2 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[1]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue2) / range), centerX, (int) (lineTop + height2 * (max - value2) / range), paint);
				}

				if (0 != maValue3 && 0 != value3 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[2]);
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue3) / range), centerX, (int) (lineTop + height2 * (max - value3) / range), paint);
				}
			}

			maValue1 = value1;
			maValue2 = value2;
			maValue3 = value3;
		}
	}

	/**
	 * 画K线柱
	 */
	private void drawBars(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint, float maxYValue,
			float minYValue) {
		// The same zero-range guard as drawMainChart. drawBoll calls this method directly, so it
		// needs its own guard.
		if (maxYValue == minYValue) {
			minYValue -= 0.01;
		}
		// Visible window only. Each bar's center uses the same slot formula as the lines, so bars
		// and lines line up.
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {

			klineData.selectRow(i);

			float centralX = left
					+ (barSpacing + 1) * (i - startIndex)
					+ (barSpacing + 1) / 2;

			// The getCurrentAverageVolume value is compared with the open to choose the bar style.
			// Bars where either value is zero are skipped entirely.
			float opn = klineData.getCurrentOpen();
			float cls = klineData.getCurrentAverageVolume();
			float hhi = klineData.getCurrentHigh();
			float low = klineData.getCurrentLow();

			if (opn != 0 && cls != 0) {
				paint.setStyle(Paint.Style.STROKE);
				// Rising bar: a hollow body from this value down to the open, with one wick from
				// the high to the body top and one from the body bottom to the low. For example,
				// with max 12, min 10, height 200, top 0, open 10.5 and value 11, the body runs
				// from y 100 to 150.
				if (cls > opn) {
					paint.setColor(ColorUtils.riseFallColors[0]);

					float range = maxYValue - minYValue;
					float closeHeight = (int) ((cls - opn) * height / range);
					float closeY = (int) ((maxYValue - cls) * height / range + top);

					if (range != 0) {
						// 最高价格竖线
						canvas.drawLine(centralX, (int) ((maxYValue - hhi)
								* height / range + top), centralX, closeY, paint);
						// 最低价格竖线
						canvas.drawLine(centralX, closeY + closeHeight, centralX,
								(int) (top + height * (maxYValue - low) / range), paint);
					}
					// 画空心范围
					if (barSpacing > 1) {
						float barLeft = centralX - (barSpacing - 1) / 2;
						canvas.drawRect(barLeft, closeY, barLeft + barSpacing,
								closeY + closeHeight, paint);
					}
					// Leaves the shared paint in FILL style with the rise color. Later draws
					// inherit that state unless they set their own.
					paint.setColor(ColorUtils.gridColor);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(ColorUtils.riseFallColors[0]);
				} else if (cls == opn) {// 如果是平盘
					// 平盘小于前收盘是绿色
					if (i != 0 && cls < klineData.getVolumeAt(i - 1)) {
						paint.setColor(ColorUtils.riseFallColors[1]);
					} else {
						paint.setColor(ColorUtils.riseFallColors[0]);
					}
					float range = maxYValue - minYValue;
					if (range != 0) {
						canvas.drawLine(centralX, (int) ((maxYValue - hhi)
								* height / range + top),
								centralX, (int) ((maxYValue - low)
										* height / range + top),
										paint);
						// 横线
						float lineY = (int) (top + height * (maxYValue - opn) / range);
						canvas.drawLine(centralX - (barSpacing - 1) / 2, lineY, centralX + (barSpacing - 1) / 2, lineY, paint);
					}
				} else {
					// Falling bar: one wick from high to low, then a filled body from the open
					// down to the value, drawn over the wick.
					paint.setColor(ColorUtils.riseFallColors[1]);
					float range = maxYValue - minYValue;
					// 最高价格竖线
					if (range != 0) {
						canvas.drawLine(centralX, (int) ((maxYValue - hhi)
								* height / range + top),
								centralX, (int) (top + height
										* (maxYValue - low) / range),
										paint);
					}
					// 画填充色的范围
					if (barSpacing > 1) {
						paint.setStyle(Paint.Style.FILL);
						float barLeft = centralX - (barSpacing - 1) / 2;
						float openY = (int) (top + (maxYValue - opn)
								* height / range);
						canvas.drawRect(barLeft, openY, barLeft + barSpacing,
								openY + (int) (height * (opn - cls) / range),
								paint);
					}
				}
			}
		}
	}

	/**
	 * 画K线的最高值和最低值
	 */
	private void drawExtremes(int left, final int top, final Canvas canvas) {
		// When not mirrored, the left margin is computed again the same way drawMainChart does,
		// and the left value passed in is ignored.
		if (!mirrored) {
			left = (int) (this.paint.measureText(SAMPLE_TEXT) + 2.0F) + 0;
		}
		// Float.MIN_VALUE is the smallest positive float, so any positive price replaces it on the
		// first bar.
		float maxPrice = Float.MIN_VALUE;
		float minPrice = Float.MAX_VALUE;
		int maxIndex = 0;
		int minIndex = 0;
		// Keeps the index of the first bar that reaches each extreme. The comparisons are strict,
		// so later ties do not move the marker.
		for (int i = startIndex; i < startIndex
				+ visibleCount && i < klineData.getItemCount(); i++) {
			klineData.selectRow(i);
			if (maxPrice < klineData.getCurrentAverageVolume()) {
				maxPrice = klineData.getCurrentAverageVolume();
				maxIndex = i;
			}
			if (maxPrice < klineData.getCurrentHigh()) {
				maxPrice = klineData.getCurrentHigh();
				maxIndex = i;
			}
			if (maxPrice < klineData.getCurrentOpen()) {
				maxPrice = klineData.getCurrentOpen();
				maxIndex = i;
			}
			if (minPrice > klineData.getCurrentAverageVolume()) {
				minPrice = klineData.getCurrentAverageVolume();
				minIndex = i;
			}
			if (minPrice > klineData.getCurrentLow()) {
				minPrice = klineData.getCurrentLow();
				minIndex = i;
			}
			if (minPrice > klineData.getCurrentHigh()) {
				minPrice = klineData.getCurrentHigh();
				minIndex = i;
			}
			if (minPrice > klineData.getCurrentOpen()) {
				minPrice = klineData.getCurrentOpen();
				minIndex = i;
			}
		}

		// 初始化画笔
		Paint paint = new Paint();

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(ColorUtils.titleColor);
		paint.setAntiAlias(true);
		paint.setTextSize(labelTextSize);

		// 构造文本
		String maxText = KlineView.this.formatMarkValue(maxIndex, maxPrice);
		String minText = KlineView.this.formatMarkValue(minIndex, minPrice);

		// This assignment overwrites the textHeight field, so the volume and indicator panels
		// drawn later in the same frame use this measured height.
		Rect r = new Rect();
		paint.getTextBounds("test", 0, 4, r);
		textHeight = r.height();

		// The high label goes at the panel top. The low label's y uses the maxPrice and minPrice
		// fields that drawMainChart set, so drawMainChart must run first in the same frame.
		drawLabel(left, top + textHeight, maxText, maxIndex, canvas, paint);
		drawLabel(left, (int) (top + mainChartHeight
				* (this.maxPrice - minPrice) / (this.maxPrice - this.minPrice)),
				minText, minIndex, canvas, paint);
	}

	/**
	 * 画标签
	 */
	private void drawLabel(int left, int top, String label, int index,
			Canvas canvas, Paint paint) {
		// Starts at the bar's slot. A right-half label moves left by its own width so its "-->"
		// ends at the bar, and any other label moves one slot to the right.
		int textLeft = left + (index - startIndex) * (barSpacing + 1);
		if (isInRightHalf(index)) {
			textLeft -= paint.measureText(label);
		} else {
			textLeft += barSpacing + 1;
		}

		canvas.drawText(label, textLeft, top, paint);
	}

	/**
	 * 坐标是否在主图区域内
	 */
	static boolean isInMainChart(KlineView view, float x, float y) {
		// The bounds are strict and come from the last drawMainChart and onDraw. Before the first
		// draw they are all zero, so this returns false.
		return x > view.leftEdge && x < view.leftEdge + view.chartWidth
				&& y > view.topEdge && y < view.topEdge + view.mainChartHeight;
	}

	/**
	 * 画MACD指标
	 */
	private void drawMacd(final int left, final int top, final int width,
			final int height, final Canvas canvas, final Paint paint) {
		// The title row shows histogram, DIFF and DEA for the selected bar, or for the newest bar
		// when none is selected.
		int clickedIndex = getLastIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		String macdText = "MACD "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getMacd().getHistogram(clickedIndex));
		canvas.drawText(macdText, left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[0]);
		// The +1 leaves one character of space after the MACD text before DIFF.
		int textLength = macdText.length() + 1;
		String diffText = "DIFF "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getMacd().getDiff(clickedIndex));
		canvas.drawText(diffText, charWidth * textLength + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[1]);
		textLength += diffText.length();
		canvas.drawText("DEA "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getMacd().getDea(clickedIndex)),
				charWidth * textLength + left, textTop + textHeight, paint);

		int rightIndex = getEndIndex();
		// The top of the scale is the largest value over the visible range.
		float max = klineData.getMacd().maxValueInRange(startIndex, rightIndex);

		paint.setColor(ColorUtils.axisLabelColor);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max), left, top + spaceToIndicator
					+ textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// The range takes in 0, so the zero axis and the bars' base lie inside the panel.
		float min = Math.min(0, klineData.getMacd().minValueInRange(startIndex, rightIndex));
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		paint.setAntiAlias(false);
		float top2BottomGap = max - min;
		// 如果两个值比较近但是有差值，就当他两相等
		if (top2BottomGap >= -0.00001 && top2BottomGap <= 0.00001) {
			canvas.drawLine(
					left,
					top + (height + textHeight) / 2,
					left + width,
					top + (height + textHeight) / 2,
					paint);
		} else {
			// The zero axis sits at top + textHeight + (height - textHeight) * max / gap. With max
			// 2, min -2, height 100 and textHeight 20, that is top + 60. It is never drawn above
			// the frame top.
			int currentTop = (int) (top + textHeight + (height - textHeight)
					* max / top2BottomGap);
			// 如果超过上边界
			float lineY = currentTop < top + spaceToIndicator ? top + spaceToIndicator : currentTop;
			// 画一根水平的零轴
			canvas.drawLine(left, lineY, left + width, lineY, paint);
		}

		int barTop = top + spaceToIndicator;
		int barHeight = height - spaceToIndicator;
		float lastDiff = 0;
		float lastDea = 0;
		for (int i = startIndex; i < visibleCount
				+ startIndex && i < klineData.getItemCount(); i++) {

			// Same slot center as the price bars, so the histogram lines up with the candles
			// above.
			float centralX = (barSpacing + 1) * (i - startIndex) + left + (barSpacing + 1) / 2;

			klineData.selectRow(i);

			float macd = klineData.getMacd().getHistogram(i);
			float diff = klineData.getMacd().getDiff(i);
			float dea = klineData.getMacd().getDea(i);

			// 柱形图
			paint.setColor(macd > 0 ? ColorUtils.riseFallColors[0] : ColorUtils.riseFallColors[1]);
			// Each histogram bar runs from its value to the zero level, both mapped with the same
			// scale. Only positive values get the rise color, so zero uses the fall color.
			canvas.drawLine(centralX, (int) ((max - macd) * barHeight / top2BottomGap + barTop),
					centralX, (int) ((max - 0) * barHeight / top2BottomGap + barTop), paint);
			if (i != startIndex) {
				if (0 != top2BottomGap) {
					paint.setColor(ColorUtils.indicatorColors[0]);
					canvas.drawLine(centralX - barSpacing - 1,
							(int) (barTop + barHeight * (max - lastDiff) / top2BottomGap), centralX,
							(int) (barTop + (max - diff) * barHeight / top2BottomGap), paint);
				}
				if (0 != top2BottomGap) {
					paint.setColor(ColorUtils.indicatorColors[1]);
					canvas.drawLine(centralX - barSpacing - 1,
							(int) (barTop + barHeight * (max - lastDea) / top2BottomGap), centralX,
							(int) (barTop + (max - dea) * barHeight / top2BottomGap), paint);
				}
			}
			lastDiff = diff;
			lastDea = dea;
		}
	}

	/**
	 * 画WR指标
	 */
	private void drawWr(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		// WR uses a fixed scale of 0 to 100, so the axis labels are constants and no range is
		// computed.
		canvas.drawText("WR", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.axisLabelColor);
		paint.setTextAlign(Paint.Align.RIGHT);
		// 打印起始最高值
		if (mirrored) {
			canvas.drawText(("100"), left, top + spaceToIndicator + textHeight,
					paint);
		} else {
			canvas.drawText(("100"), left - 2, top + spaceToIndicator + textHeight,
					paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(("0"), left, top + height,
					paint);
		} else {
			canvas.drawText(("0"), left - 2, top + height,
					paint);
		}

		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		int[] maParam = {
							preferences.getIntValue("kline_index_wr1"),
							preferences.getIntValue("kline_index_wr2") };
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(ColorUtils.indicatorColors[0]);
		String msg = "WR1 "
			+ StockInfoMessage.FORMAT_2DP.format(klineData.getStochastic().getValueAt(
					maParam[0], clickedIndex));
		// WR1 starts 5 character widths in. WR2 starts after WR1's measured width plus 8 more
		// character widths.
		canvas.drawText(msg,
				charWidth * 5 + left, textHeight + textTop,
				paint);
		float msgWidth = paint.measureText(msg);

		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("WR2 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getStochastic().getValueAt(
						maParam[1], clickedIndex)),
						left + charWidth * 8 + msgWidth, textTop + textHeight, paint);

		paint.setTextAlign(Paint.Align.LEFT);

		int currentTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;

		float maValue1 = 0;
		float maValue2 = 0;
		for (int i = startIndex; i < visibleCount + startIndex && i < klineData.getItemCount(); i++) {
			klineData.selectRow(i);
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;
			float value1 = klineData.getStochastic().getValueAt(maParam[0], i);
			float value2 = klineData.getStochastic().getValueAt(maParam[1], i);
			// y = currentTop + height2 * (100 - value) / 100. For example, with height2 80 a value
			// of 25 lands 60 pixels down. There is no zero check, so a zero value plots at the
			// bottom.
			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				canvas.drawLine(
						centerX - barSpacing - 1, currentTop + height2
								* (100 - maValue1) / 100, centerX, currentTop
								+ height2 * (100 - value1) / 100, paint);

				paint.setColor(ColorUtils.indicatorColors[1]);
				canvas.drawLine(
						centerX - barSpacing - 1,
						currentTop + height2 * (100 - maValue2) / 100,
								centerX,
								currentTop + height2 * (100 - value2) / 100, paint);
			}

			maValue1 = value1;
			maValue2 = value2;
		}
	}

	/**
	 * 画成交量柱及除权标记
	 */
	private void drawVolumeBars(final int volumeLeft, final int volumeTop, final int volumeHeight, final Canvas canvas,
			final Paint paint, float volumeMax, float volumeMin) {
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {

			klineData.selectRow(i);

			int centerX = volumeLeft + (barSpacing + 1) * (i - startIndex)
					+ (barSpacing + 1) / 2;

			// 成交量
			long volumeInt = klineData.getCurrentVolumeValue();

			// A zero or negative volume draws no bar and no ex-rights mark.
			if (volumeInt > 0) {
				double open;
				double close;
				open = klineData.getCurrentOpen();
				close = klineData.getCurrentAverageVolume();
				paint.setStyle(Paint.Style.STROKE);
				// 按成交量占比计算柱顶的偏移
				int vlm = (int) (volumeHeight * (volumeMax - volumeInt) / (volumeMax - volumeMin)) - 1;
				int left;
				int right;
				int top;
				int bottom;
				// Rising bars are outlined and falling bars are filled. Flat bars compare with the
				// previous bar's getVolumeAt value, and the first bar in the data is filled with
				// the rise color.
				if (close > open) {
					paint.setColor(ColorUtils.riseFallColors[0]);
					paint.setStyle(Paint.Style.STROKE);
					left = centerX - (barSpacing - 1) / 2;
					top = volumeTop + vlm;
					right = left + barSpacing - 1;
					bottom = top + volumeHeight - vlm;
				} else if (close == open) {
					if (i == 0) {
						paint.setColor(ColorUtils.riseFallColors[0]);
						paint.setStyle(Paint.Style.FILL);
						left = centerX - (barSpacing - 1) / 2;
						top = volumeTop + vlm;
						right = left + barSpacing;
						bottom = top + volumeHeight - vlm;
					} else if (close < klineData.getVolumeAt(i - 1)) {
						paint.setColor(ColorUtils.riseFallColors[1]);
						paint.setStyle(Paint.Style.FILL);
						left = centerX - (barSpacing - 1) / 2;
						top = volumeTop + vlm;
						right = left + barSpacing;
						bottom = top + volumeHeight - vlm;
					} else {
						paint.setColor(ColorUtils.riseFallColors[0]);
						paint.setStyle(Paint.Style.STROKE);
						left = centerX - (barSpacing - 1) / 2;
						top = volumeTop + vlm;
						right = left + barSpacing - 1;
						bottom = top + volumeHeight - vlm;
					}
				} else {
					paint.setColor(ColorUtils.riseFallColors[1]);
					paint.setStyle(Paint.Style.FILL);
					left = centerX - (barSpacing - 1) / 2;
					top = volumeTop + vlm;
					right = left + barSpacing;
					bottom = top + volumeHeight - vlm;
				}
				canvas.drawRect(left, top, right, bottom, paint);
				// The "$" mark is placed just right of the bar and 2 pixels above the volume
				// panel.
				int markX = centerX + barSpacing - 1;
				int markY = volumeTop - 2;
				if ((chipData != null || costData != null) && klineData != null) {
					paint.setColor(ColorUtils.riseFallColors[0]);
					// 上一根K线的日期
					long lastDate;
					// -1 marks the first bar in the data. It has no previous date, so only an
					// exact match counts for it.
					if (i > 0) {
						lastDate = klineData.getTimestamp(i - 1);
					} else {
						lastDate = -1;
					}

					// 上一根到这一根之间有除权的需要打印标记
					long currentDate = klineData.getTimestamp(i);

					// chipData is used when both sources are set. Only the first matching record
					// draws a mark, and the break stops the search.
					if (chipData != null) {
						BlockEntry blockByCode = chipData.getExRights(stockInfo.getSecurity());
						if (blockByCode != null) {
							List<Candle> bicQueue = blockByCode.entries;
							Calendar cal = Calendar.getInstance();

							for (Candle bic : bicQueue) {
								// The time is treated as seconds and converted in the default time
								// zone to year * 10000 + month * 100 + day. The result is compared
								// as a number with the bar timestamps.
								cal.setTimeInMillis(bic.time * 1000L);
								int date = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DATE);
								// 第一根K线只比较当天
								if (lastDate == -1) {
									if (currentDate == date) {
										canvas.drawText("$", markX, markY, paint);
										break;
									}
								} else if (date > lastDate && date <= currentDate) {
									canvas.drawText("$", markX, markY, paint);
									break;
								}
							}
						}
					} else {
						ExRightsBlock block = costData.findBlock(stockInfo.getSecurity());
						if (block != null) {
							for (ExRightsRecord record : block.entries) {
								// These records supply the date directly from their volume field.
								// It is matched the same way as the chipData path.
								int date = record.volume;
								// 第一根K线只比较当天
								if (lastDate == -1) {
									if (currentDate == date) {
										canvas.drawText("$", markX, markY, paint);
										break;
									}
								} else if (date > lastDate && date <= currentDate) {
									canvas.drawText("$", markX, markY, paint);
									break;
								}
							}
						}
					}
				}
			}
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ColorUtils.axisLabelColor);
		paint.setAntiAlias(true);
		// The top label is volumeMax shortened by formatLargeNumber. The "0 " label below keeps
		// whichever text alignment was set in this branch.
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StringUtils.formatLargeNumber((long) volumeMax), volumeLeft, volumeTop
					+ textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StringUtils.formatLargeNumber((long) volumeMax), volumeLeft - 2, volumeTop
					+ textHeight, paint);
		}
		canvas.drawText("0 ", volumeLeft, volumeTop + volumeHeight, paint);
	}

	/**
	 * 触点靠近主图左右边缘时移动一根K线
	 */
	static void scrollAtEdge(KlineView view, float x) {
		// 50 pixels matches EDGE_MARGIN. The left band has no lower limit, so a touch in the label
		// margin also scrolls left. A touch between the bands only causes a redraw.
		if (x <= view.leftEdge + 50.0F) {
			view.handleKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
		} else if (x >= view.leftEdge + view.chartWidth - 50.0F
				&& x <= view.leftEdge + view.chartWidth) {
			view.handleKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		view.postRedraw();
	}

	/**
	 * 坐标是否在指标区域内
	 */
	static boolean isInIndicatorChart(KlineView view, float x, float y) {
		// The width limit is totalWidth, the whole view width, rather than the panel width. All of
		// these fields come from onDraw and are zero before the first frame.
		return x > view.subChartLeft && x < view.subChartLeft + view.totalWidth
				&& y > view.subChartTop && y < view.subChartTop + view.indicatorHeight;
	}

	/**
	 * 画KDJ指标
	 */
	private void drawKdj(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("KDJ", left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[0]);
		// K, D and J are placed at fixed offsets of 5, 13 and 20 character widths.
		canvas.drawText("K "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getKdj().getK(
						clickedIndex)), left + charWidth * 5, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("D "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getKdj().getD(
						clickedIndex)), left + charWidth * 13, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[2]);
		canvas.drawText("J "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getKdj().getJ(
						clickedIndex)), left + charWidth * 20, textTop + textHeight, paint);

		// One range covers all three lines. Unlike RSI, only a zero range is skipped, not zero
		// values.
		float max = klineData.getKdj().maxValueInRange(startIndex, rightIndex);
		float min = klineData.getKdj().minValueInRange(startIndex, rightIndex);

		paint.setColor(ColorUtils.axisLabelColor);
		// 打印起始最高值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min), left, top + height,
					paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float range = max - min;
		float maValue1 = 0;
		float maValue2 = 0;
		float maValue3 = 0;
		for (int i = startIndex; i < visibleCount + startIndex && i < klineData.getItemCount(); i++) {

			klineData.selectRow(i);

			int centerX = left + (barSpacing + 1) * (i - startIndex) + (barSpacing + 1) / 2;

			float value1 = klineData.getKdj().getK(i);
			float value2 = klineData.getKdj().getD(i);
			float value3 = klineData.getKdj().getJ(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue1) / range), centerX, (int) (lineTop + height2 * (max - value1) / range), paint);
				}
				paint.setColor(ColorUtils.indicatorColors[1]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue2) / range), centerX, (int) (lineTop + height2 * (max - value2) / range), paint);
				}
				paint.setColor(ColorUtils.indicatorColors[2]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue3) / range), centerX, (int) (lineTop + height2 * (max - value3) / range), paint);
				}
			}

			maValue1 = value1;
			maValue2 = value2;
			maValue3 = value3;
		}
	}

	/**
	 * 画PSY指标
	 */
	private void drawPsy(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("PSY", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		String msg = "PSY "
			+ StockInfoMessage.FORMAT_2DP.format(klineData.getPsy().getRatio(
					clickedIndex));
		canvas.drawText(msg, left + charWidth * 5, textHeight + textTop, paint);
		float msgWidth = paint.measureText(msg);

		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("PSYMA "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getPsy().getMa(
						clickedIndex)),
						left + charWidth * 8 + msgWidth, textTop
						+ textHeight, paint);

		paint.setColor(ColorUtils.axisLabelColor);
		// The upper bound comes from getSmoothedMin and the lower bound from getSignal, both over
		// the visible range.
		float max = Math.max(klineData.getPsy().getSmoothedMin(
				startIndex, rightIndex), klineData.getPsy().getSmoothedMin(
						startIndex, rightIndex));
		float firstMin = klineData.getPsy().getSignal(startIndex, rightIndex);
		klineData.getPsy().getSmoothedMin(startIndex, rightIndex);
		float min = Math.min(firstMin, firstMin);
		// 打印起始最高值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min), left, top + height,
					paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float range = max - min;
		float lastLeft = 0;
		float lastTop1 = 0;
		float lastTop2 = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {

			klineData.selectRow(i);

			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			float value1 = klineData.getPsy().getRatio(i);

			float currentTop1 = lineTop + (max - value1) * height2 / range;
			float currentTop2 = height2 * (max - klineData.getPsy().getMa(i)) / range + lineTop;

			// The segments start from the stored lastLeft, which equals the previous bar's center.
			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				canvas.drawLine(lastLeft, lastTop1, centerX, currentTop1,
						paint);
				paint.setColor(ColorUtils.indicatorColors[1]);
				canvas.drawLine(lastLeft, lastTop2, centerX, currentTop2,
						paint);
			}

			lastTop2 = currentTop2;
			lastTop1 = currentTop1;
			lastLeft = centerX;
		}
	}

	/**
	 * 画BIAS指标
	 */
	private void drawBias(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		int[] maParam = { preferences.getIntValue("kline_index_bias1"),
				preferences.getIntValue("kline_index_bias2"), preferences.getIntValue("kline_index_bias3") };
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("BIAS ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		int textLength = "BIAS ".length();
		String bias1 = "BIAS1 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBias().valueAt(
						maParam[0], clickedIndex));
		canvas.drawText(bias1, charWidth * textLength + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[1]);
		textLength += bias1.length();
		String bias2 = "BIAS2 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBias().valueAt(
						maParam[1], clickedIndex));
		canvas.drawText(bias2, charWidth * textLength + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[2]);
		textLength += bias2.length();
		canvas.drawText("BIAS3 "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getBias().valueAt(
						maParam[2], clickedIndex)), charWidth * textLength + left,
				textTop + textHeight, paint);

		// Uses the same bound rules as drawRsi: the maximum falls back to 0 and the minimum to
		// Float.MAX_VALUE when the first series gives no usable value.
		float max = klineData.getBias().windowMax(maParam[0], startIndex, rightIndex);
		if (!(max > 0)) {
			max = 0;
		}
		float max2 = klineData.getBias().windowMax(maParam[1], startIndex, rightIndex);
		if (max2 > max) {
			max = max2;
		}
		float max3 = klineData.getBias().windowMax(maParam[2], startIndex, rightIndex);
		if (max3 > max) {
			max = max3;
		}

		float min = klineData.getBias().windowMin(maParam[0], startIndex, rightIndex);
		if (!(min < Float.MAX_VALUE)) {
			min = Float.MAX_VALUE;
		}
		float min2 = klineData.getBias().windowMin(maParam[1], startIndex, rightIndex);
		if (min2 < min) {
			min = min2;
		}
		float min3 = klineData.getBias().windowMin(maParam[2], startIndex, rightIndex);
		if (min3 < min) {
			min = min3;
		}

		paint.setColor(ColorUtils.axisLabelColor);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float range = max - min;

		float maValue1 = 0;
		float maValue2 = 0;
		float maValue3 = 0;
		for (int i = startIndex; i < visibleCount
				+ startIndex && i < klineData.getItemCount(); i++) {
			klineData.selectRow(i);

			int centralX = left
					+ (barSpacing + 1) * (i - startIndex)
					+ (barSpacing + 1) / 2;

			float value1 = klineData.getBias().valueAt(maParam[0], i);
			float value2 = klineData.getBias().valueAt(maParam[1], i);
			float value3 = klineData.getBias().valueAt(maParam[2], i);

			if (i != startIndex) {
				// 第一个点不画连线
				if (0 != maValue1 && 0 != value1 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[0]);
					canvas.drawLine(centralX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue1) / range), centralX, (int) (lineTop + height2 * (max - value1) / range), paint);
				}

				if (0 != maValue2 && 0 != value2 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[1]);
					canvas.drawLine(centralX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue2) / range), centralX, (int) (lineTop + height2 * (max - value2) / range), paint);
				}

				if (0 != maValue3 && 0 != value3 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[2]);
					canvas.drawLine(centralX - barSpacing - 1, (int) (lineTop + height2 * (max - maValue3) / range), centralX, (int) (lineTop + height2 * (max - value3) / range), paint);
				}
			}

			maValue1 = value1;
			maValue2 = value2;
			maValue3 = value3;
		}
	}

	/**
	 * 取收盘价，期货按结算价格模式时取结算价
	 */
	private float getClosePrice(int index) {
		// For futures in price modes 16, 128 or 144 this reads getAmountAt. Every other case reads
		// getVolumeAt. getChangeRate and the color reference in onDraw both depend on this choice.
		if (StringUtils.isFutures(stockInfo.getSecurity())
				&& (priceMode == 16 || priceMode == 128 || priceMode == 144)) {
			return klineData.getAmountAt(index);
		}

		return klineData.getVolumeAt(index);
	}

	/**
	 * 画BOLL指标
	 */
	private void drawBoll(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		// Twice the width of "0000000:" spaces out the UPPER and LOWER labels. MID uses a
		// character-width offset instead.
		int indLabelWidth = (int) (paint.measureText("0000000:") * 2);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("BOLL ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		// The displayed values are divided by klineData.getScale(). The plotted lines below use
		// the unscaled values.
		canvas.drawText("MID "
				+ StockInfoMessage.FORMAT_2DP.format(klineData
						.getBollinger().middleAt(clickedIndex) / klineData.getScale()),
						charWidth * 5 + left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("UPPER "
				+ StockInfoMessage.FORMAT_3DP.format(klineData
						.getBollinger().upperAt(clickedIndex) / klineData.getScale()), left
						+ indLabelWidth + 5, textHeight + textTop,
						paint);

		paint.setColor(ColorUtils.indicatorColors[2]);
		canvas.drawText("LOWER "
				+ StockInfoMessage.FORMAT_3DP.format(klineData
						.getBollinger().lowerAt(clickedIndex) / klineData.getScale()),
						indLabelWidth * 2 + left + 7, textTop
						+ textHeight, paint);

		// The price bars in this panel use the same price and moving-average scale as
		// drawMainChart.
		float max = (float) klineData.getMaxPrice(startIndex, rightIndex);
		float min = (float) klineData.getMinPrice(startIndex, rightIndex);

		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		final float maxPriceMa1 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma1"),
				startIndex, rightIndex);
		final float maxPriceMa2 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma2"),
				startIndex, rightIndex);
		final float maxPriceMa3 = klineData.getMaxMaValue(preferences.getIntValue("kline_set_ma3"),
				startIndex, rightIndex);
		max = maxPriceMa1 > max ? maxPriceMa1 : max;
		max = maxPriceMa2 > max ? maxPriceMa2 : max;
		max = maxPriceMa3 > max ? maxPriceMa3 : max;

		final float minPriceMa1 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma1"),
				startIndex, rightIndex);
		final float minPriceMa2 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma2"),
				startIndex, rightIndex);
		final float minPriceMa3 = klineData.getMinMaValue(preferences.getIntValue("kline_set_ma3"),
				startIndex, rightIndex);
		min = minPriceMa1 < min && minPriceMa1 > 0 ? minPriceMa1 : min;
		min = minPriceMa2 < min && minPriceMa2 > 0 ? minPriceMa2 : min;
		min = minPriceMa3 < min && minPriceMa3 > 0 ? minPriceMa3 : min;

		if (max == min) {
			min -= 0.01;
		}

		// The BOLL lines use their own range, the largest and smallest of the three bands. So the
		// bars and the bands are drawn to two different vertical scales.
		float maxFloat = Math.max(Math.max(klineData
				.getBollinger().upperWindowMax(startIndex, rightIndex), klineData
				.getBollinger().middleWindowMax(startIndex, rightIndex)), klineData
				.getBollinger().lowerWindowMax(startIndex, rightIndex));
		String maxString = StockInfoMessage.FORMAT_2DP
				.format(maxFloat / klineData.getScale());
		float minFloat = Math.min(Math.min(klineData
				.getBollinger().lowerWindowMin(startIndex, rightIndex), klineData
				.getBollinger().middleWindowMin(startIndex, rightIndex)), klineData
				.getBollinger().upperWindowMin(startIndex, rightIndex));
		String minString = StockInfoMessage.FORMAT_2DP
				.format(minFloat / klineData.getScale());

		// 打印起始最高值
		if (left >= paint.measureText(maxString) || maxString.length() < 7) {
			if (mirrored) {
				canvas.drawText(maxString, left, top + spaceToIndicator + textHeight,
						paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(maxString, left - 2, top + spaceToIndicator
						+ textHeight, paint);
			}
		} else {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				if (maxString.substring(6, 7).equals(".")) {
					canvas.drawText(maxString.substring(0, 7), left, top
							+ spaceToIndicator, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					maxString = maxString.substring(7, maxString.length());
				} else {
					canvas.drawText(maxString.substring(0, 6), left, top
							+ spaceToIndicator, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					maxString = maxString.substring(6, maxString.length());
				}
				canvas.drawText(maxString, left - 1, top + spaceToIndicator
						+ textHeight + 5, paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				if (maxString.substring(6, 7).equals(".")) {
					canvas.drawText(maxString.substring(0, 7), left - 2, top
							+ spaceToIndicator, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					maxString = maxString.substring(7, maxString.length());
					canvas.drawText(maxString, left - 2, top + spaceToIndicator
							+ textHeight + 5, paint);
				} else {
					canvas.drawText(maxString.substring(0, 6), left - 2, top
							+ spaceToIndicator, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					maxString = maxString.substring(6, maxString.length());
					canvas.drawText(maxString, left - 2, top + spaceToIndicator
							+ textHeight + 5, paint);
				}
			}
		}

		if (left >= paint.measureText(minString) || minString.length() < 7) { // 左边有足够显示区域，或标签不足七个字符
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(minString, left, top + height, paint);
			} else {
				canvas.drawText(minString, left - 2, top + height, paint);
			}
		} else {
			if (mirrored) {
				paint.setTextAlign(Paint.Align.LEFT);
				if (minString.substring(6, 7).equals(".")) {
					canvas.drawText(minString.substring(0, 7), left, top
							+ height - textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					minString = minString.substring(7, minString.length());
				} else {
					canvas.drawText(minString.substring(0, 6), left, top
							+ height - textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					minString = minString.substring(6, minString.length());
				}
				canvas.drawText(minString, left - 1, top + height + 5, paint);
			} else {
				paint.setTextAlign(Paint.Align.RIGHT);
				if (minString.substring(6, 7).equals(".")) {
					canvas.drawText(minString.substring(0, 7), left - 2, top
							+ height - textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					minString = minString.substring(7, minString.length());
					canvas.drawText(minString, left - 2, top + height + 5, paint);
				} else {
					canvas.drawText(minString.substring(0, 6), left - 2, top
							+ height - textHeight, paint);
					paint.setTextAlign(Paint.Align.RIGHT);
					minString = minString.substring(6, minString.length());
					canvas.drawText(minString, left - 2, top + height + 5, paint);
				}
			}
		}
		int lineTop = top + spaceToIndicator;
		int height3 = height - spaceToIndicator;

		// Price candles are drawn into the indicator area first, and the three bands are drawn
		// over them.
		drawBars(left, lineTop, height3, canvas, paint, max, min);
		float range = maxFloat - minFloat;

		float lastMid = 0;
		float lastUpper = 0;
		float lastLower = 0;
		paint.setColor(ColorUtils.indicatorColors[0]);
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {

			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float mid = klineData.getBollinger().middleAt(i);
			float upper = klineData.getBollinger().upperAt(i);
			float lower = klineData.getBollinger().lowerAt(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop
							+ height3 * (maxFloat - lastUpper) / range), centerX, (int) (lineTop
									+ height3 * (maxFloat - upper) / range),
									paint);
				}
				paint.setColor(ColorUtils.indicatorColors[1]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop
							+ height3 * (maxFloat - lastMid) / range), centerX, (int) (lineTop
									+ height3 * (maxFloat - mid) / range), paint);
				}
				paint.setColor(ColorUtils.indicatorColors[2]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop
							+ height3 * (maxFloat - lastLower) / range), centerX, (int) (lineTop
									+ height3 * (maxFloat - lower) / range), paint);
				}
			}

			lastMid = mid;
			lastUpper = upper;
			lastLower = lower;
		}
	}

	/**
	 * 计算涨跌幅（百分比）
	 */
	private double getChangeRate(int dex) {
		// For example, a value of 11 after a previous close of 10 gives 11 * 10000 / 10 - 10000 =
		// 1000, then 10.0 percent. The first bar compares with its own open. Out-of-range indexes
		// and a non-positive previous close give 0.
		double rate = 0.0;

		if (dex >= 0 && dex < klineData.getItemCount()) {
			if (dex > 0) {
				int lastDex = dex - 1;

				// 前一日收盘价无效时涨跌幅按0计
				if (!(getClosePrice(lastDex) <= 0)) {
					rate = (double) klineData.getVolumeAt(dex) * 10000.0 / getClosePrice(lastDex) - 10000.0;
				}
			} else if (dex == 0) {
				rate = (double) klineData.getVolumeAt(dex) * 10000.0 / klineData.getCurrentOpen() - 10000.0;
			}
			rate /= 100.0;
		}

		return rate;
	}

	/**
	 * 画DMA指标
	 */
	private void drawDma(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();

		klineData.selectRow(clickedIndex);

		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int indLabelWidth = (int) (paint.measureText("0000000:") * 2);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("DMA ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.titleColor);
		canvas.drawText("DDD "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getAverage().getValue(
						clickedIndex)), charWidth * 5 + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[0]);
		canvas.drawText("DMA "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getAverage().getSignal(
						clickedIndex)),
						indLabelWidth + left + charWidth * 5, textTop + textHeight, paint);

		int rightIndex = getEndIndex();

		// The upper bound is the larger of the two series' maxima over the visible range.
		float max = klineData.getAverage().maxSignalInRange(startIndex, rightIndex);
		max = max < klineData.getAverage().maxValueInRange(startIndex,
				rightIndex) ? klineData.getAverage().maxValueInRange(startIndex,
						rightIndex) : max;

		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}

		// The lower bound is the smaller of the two series' minima.
		float min = klineData.getAverage().minSignalInRange(startIndex, rightIndex);
		if (min > klineData.getAverage().minValueInRange(startIndex, rightIndex)) {
			min = klineData.getAverage().minValueInRange(startIndex, rightIndex);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height - 3, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height - 3, paint);
		}

		paint.setAntiAlias(false);
		float range = max - min;
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float lastLeftTop1 = 0;
		float lastLeftTop2 = 0;

		for (int i = startIndex; i < visibleCount
				+ startIndex && i < klineData.getItemCount(); i++) {
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float leftTop1 = klineData.getAverage().getValue(i);
			float leftTop2 = klineData.getAverage().getSignal(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop1) / range), centerX, (int) (lineTop + height2 * (max - leftTop1) / range), paint);
				}
				paint.setColor(ColorUtils.indicatorColors[1]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop2) / range), centerX, (int) (lineTop + height2 * (max - leftTop2) / range), paint);
				}
			}
			lastLeftTop1 = leftTop1;
			lastLeftTop2 = leftTop2;
		}
	}

	/**
	 * 画ASI指标
	 */
	private void drawAsi(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();

		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		int indLabelWidth = (int) (paint.measureText("0000000:") * 2);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("ASI ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.titleColor);
		canvas.drawText("ASI "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getMomentum().valueAt(
						clickedIndex)), charWidth * 5 + left, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[0]);
		canvas.drawText("MASI "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getMomentum().averageAt(
						clickedIndex)),
						indLabelWidth + left + charWidth * 5,
						textTop + textHeight, paint);

		int rightIndex = getEndIndex();

		// One range covers the ASI line and its average, so both lines share one vertical scale.
		float max = Math.max(klineData.getMomentum().windowMax(startIndex,
				rightIndex), klineData.getMomentum().averageWindowMax(startIndex,
						rightIndex));

		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}

		float min = Math.min(klineData.getMomentum().windowMin(startIndex,
				rightIndex), klineData.getMomentum().averageWindowMin(startIndex,
						rightIndex));
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height - 3, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height - 3, paint);
		}

		paint.setAntiAlias(false);
		float range = max - min;
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float lastLeftTop1 = 0;
		float lastLeftTop2 = 0;

		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float leftTop1 = klineData.getMomentum().valueAt(i);
			float leftTop2 = klineData.getMomentum().averageAt(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop1) / range), centerX, (int) (lineTop + height2 * (max - leftTop1) / range), paint);
				}
				paint.setColor(ColorUtils.indicatorColors[1]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop2) / range), centerX, (int) (lineTop + height2 * (max - leftTop2) / range), paint);
				}
			}
			lastLeftTop1 = leftTop1;
			lastLeftTop2 = leftTop2;
		}
	}

	/**
	 * 显示标签是否在右半屏
	 */
	private boolean isInRightHalf(int index) {
		// 绘图区的宽度
		float boundaryWidth = this.getWidth()
				- (paint.measureText(SAMPLE_TEXT) + 2);

		// 这个点的位置（从左侧画点开始算）
		int pointLeft = (index - startIndex) * (barSpacing + 1);
		// For example, with a view width of 720 and a 62-pixel label margin, the plot is 658 wide
		// and its half is 329. With barSpacing 5, the bar 60 slots in starts at 360, so this
		// returns true.
		if (pointLeft > boundaryWidth / 2) {
			return true;
		}

		return false;
	}

	/**
	 * 标记边缘连续滚动正在进行
	 */
	static boolean markScrolling(KlineView view) {
		// Always returns false. Callers use only the side effect, which lets the edge scroll
		// continue.
		view.scrollStopped = false;
		return false;
	}

	/**
	 * 处理按键事件
	 */
	final void handleKeyAction(int keyCode) {
		// Up zooms in and down zooms out. Both clear the selection and set startIndex to -1, so
		// the next draw re-anchors to the newest bars.
		if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
			clearSelection();
			startIndex = -1;
			// The width only grows while barSpacing + 2 stays below one fifteenth of the view
			// width. drawMainChart enforces the same limit from the other side.
			if ((barSpacing + 2) < (totalWidth / 15)) {
				barSpacing += 2;
			}
		} else if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
			clearSelection();
			startIndex = -1;
			// The width never drops below 1, because a step is refused when the result would be 0
			// or less.
			if ((barSpacing - 2) > 0) {
				barSpacing -= 2;
			}
		} else if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
			if (null == klineData) {
				return;
			}
			// With no selection, left selects the last visible bar, or the last bar when fewer
			// bars than fit are loaded.
			if (selectedOffset == 0) {
				selectedOffset = visibleCount > klineData.getItemCount() ? klineData
						.getItemCount() : visibleCount;
			} else if (selectedOffset == 1) {
				// At the first visible slot, the window scrolls back one bar. At the first loaded
				// bar, it asks once for more data, passing the current item count.
				if (startIndex > 0) {
					startIndex--;
				} else if (startIndex <= 0) {
					// 已到最左侧，请求更多数据
					if (this.needsReload) {
						this.needsReload = false;
						callback.requestMoreData(klineData.getItemCount());
					}
				}
			} else {
				selectedOffset--;
			}
		} else if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
			if (null == klineData) {
				return;
			}
			// At the last slot, the window scrolls forward while bars remain. Otherwise the
			// selection moves right without passing the data. From no selection, right selects the
			// first visible bar.
			if (selectedOffset == visibleCount) {
				if (startIndex + visibleCount < klineData.getItemCount()) {
					startIndex++;
				}
			} else if (startIndex + selectedOffset < klineData.getItemCount()) {
				selectedOffset++;
			}
		}

		// The redraw is posted rather than done at once, so this works from handler callbacks and
		// gesture callbacks too.
		postRedraw();
	}

	/**
	 * 画VR指标
	 */
	private void drawVr(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("VR ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		canvas.drawText("VR "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getUpDownVolumeRatio().getValue(
						clickedIndex)), charWidth * 5 + left, textTop
						+ textHeight, paint);

		int rightIndex = getEndIndex();

		// VR has a single series, so its range comes straight from the getUpper and getLower
		// values for the visible window.
		float max = klineData.getUpDownVolumeRatio().getUpper(startIndex, rightIndex);
		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}

		float min = klineData.getUpDownVolumeRatio().getLower(startIndex, rightIndex);
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height - 3, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height - 3, paint);
		}

		paint.setAntiAlias(false);
		float range = max - min;
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float lastLeftTop = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float leftTop = klineData.getUpDownVolumeRatio().getValue(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop) / range), centerX, (int) (lineTop + height2 * (max - leftTop) / range), paint);
				}
			}

			lastLeftTop = leftTop;
		}
	}

	/**
	 * 初始化，主要是指标中的画笔和字体大小
	 */
	private void initPaints() {
		// The detector is built first, because onTouchEvent uses it for every event.
		gestureDetector = new GestureDetector(gestureListener);
		gestureDetector.setIsLongpressEnabled(true);

		textSize = getResources()
				.getDimensionPixelSize(R.dimen.kline_text_size);

		Paint measurePaint = new Paint();
		measurePaint.setTextSize(textSize);
		measurePaint.setTypeface(NORMAL_TYPEFACE);
		measurePaint.measureText("test");
		Rect bounds = new Rect();
		measurePaint.getTextBounds("test", 0, 4, bounds);
		// This first text height is replaced a few lines below by the kline_text_size_s dimension.
		// The fallback width of 7 is replaced by the measured width of "0".
		textHeight = bounds.height();
		charWidth = 7f;

		// No background drawable is set, so only what onDraw paints is shown.
		this.setBackgroundDrawable(null);

		this.textHeight = context
				.getResources()
				.getDimensionPixelSize(R.dimen.kline_text_size_s);
		this.charWidth = measurePaint.measureText("0");

		// 均线标题区的高度
		this.m5Height = context.getResources()
				.getDimensionPixelSize(R.dimen.kline_M5height);
		// 主图和成交量之间的空隙
		this.spaceToAmount = context
				.getResources()
				.getDimensionPixelSize(R.dimen.kline_spacetoamount_height);
		// 成交量和指标之间的空隙
		this.spaceToIndicator = context
				.getResources()
				.getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

		// 每个柱条宽度
		this.barSpacing = context
				.getResources()
				.getDimensionPixelSize(R.dimen.kline_bar_width);
		// 标签文字大小
		this.labelTextSize = context
				.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);

		// getNinePatchChunk supplies the stretch regions, so the box can be scaled to any label
		// size.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.s_focus_bgd);
		ninePatch = new NinePatch(bmp, bmp.getNinePatchChunk(), null);

		// Pushes the current settings into StockIndicator before any data is set.
		reloadIndicatorParams();
	}

	/**
	 * 画OBV指标
	 */
	private void drawObv(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("OBV ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		// OBV values are turned into strings and shortened by formatNumberDecimals instead of a
		// DecimalFormat.
		canvas.drawText("OBV "
				+ StringUtils.formatNumberDecimals(String.valueOf(klineData
						.getObv().getObv(clickedIndex)), 2), charWidth * 5 + left,
						textTop + textHeight, paint);

		int rightIndex = getEndIndex();

		float max = klineData.getObv().maxObvInRange(startIndex, rightIndex);
		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StringUtils.formatNumberDecimals(String.valueOf(max), 2), left, top
					+ spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StringUtils.formatNumberDecimals(String.valueOf(max), 2), left - 2, top
					+ spaceToIndicator + textHeight, paint);
		}

		float min = klineData.getObv().minObvInRange(startIndex, rightIndex);
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StringUtils.formatNumberDecimals(String.valueOf(min), 2), left, top
					+ height - 3, paint);
		} else {
			canvas.drawText(StringUtils.formatNumberDecimals(String.valueOf(min), 2), left - 2, top
					+ height - 3, paint);
		}

		paint.setAntiAlias(false);
		float range = max - min;
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float lastLeftTop = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float leftTop = klineData.getObv().getObv(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2
							* (max - lastLeftTop) / range), centerX, (int) (lineTop + height2
									* (max - leftTop) / range), paint);
				}
			}

			lastLeftTop = leftTop;
		}
	}

	/**
	 * 获取最后一次点击的数据根Index
	 */
	private int getLastIndex() {
		// With no selection the result is the last bar, for example 299 of 300. Otherwise it is
		// startIndex + selectedOffset - 1, for example 202 for startIndex 200 and offset 3.
		int clickedIndex = (selectedOffset == 0) ? klineData.getItemCount() : (selectedOffset + startIndex);
		clickedIndex -= 1;

		return clickedIndex;
	}

	/**
	 * 画VOL指标
	 */
	private void drawVolume(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		// Two periods, read from settings each frame, choose which volume averages are shown.
		int[] maParam = {
						preferences.getIntValue("kline_index_volhs1"),
						preferences.getIntValue("kline_index_volhs2")
						};
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("VOL", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		canvas.drawText("WOL:"
			+ StringUtils.formatNumberDecimals(String.valueOf(klineData
					.getVolumeMa().getValueAt(maParam[0], clickedIndex)), 2),
				charWidth * 9 + left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("VOL:"
				+ StringUtils.formatNumberDecimals(String.valueOf(klineData
						.getVolumeMa().getValueAt(maParam[1], clickedIndex)), 2),
						left + charWidth * 19, textTop + textHeight, paint);

		// The two average lines share one range. The bars use a separate range from getMaxHigh and
		// getMinLow.
		float max = Math.max(klineData.getVolumeMa().getUpper(
				maParam[0], startIndex, rightIndex), klineData
						.getVolumeMa().getUpper(maParam[1], startIndex,
								rightIndex));
		float min = Math.min(klineData.getVolumeMa().getLower(
				maParam[0], startIndex, rightIndex), klineData
						.getVolumeMa().getLower(maParam[1], startIndex,
								rightIndex));

		float barMax = klineData.getMaxHigh(startIndex, rightIndex);
		float barMin = klineData.getMinLow(startIndex, rightIndex);
		int currentTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;

		// The volume bars are drawn first so the average lines appear on top.
		drawVolumeBars(left, currentTop, height2, canvas, paint, barMax, barMin);
		float range = max - min;
		float maValue1 = 0;
		float maValue2 = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {

			klineData.selectRow(i);

			int centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			float value1 = klineData.getVolumeMa().getValueAt(maParam[0], i);
			float value2 = klineData.getVolumeMa().getValueAt(maParam[1], i);

			if (i != startIndex) {
				// 第一个点不画连线
				if (0 != maValue1 && 0 != value1 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[0]);
					canvas.drawLine(
							centerX - barSpacing - 1,
							(int) ((max - maValue1) * height2 / range + currentTop),
							centerX,
							(int) (currentTop + height2 * (max - value1) / range),
							paint);
				}

				if (0 != maValue2 && 0 != value2 && 0 != range) {
					paint.setColor(ColorUtils.indicatorColors[1]);
					canvas.drawLine(
							centerX - barSpacing - 1,
							(int) ((max - maValue2) * height2 / range + currentTop),
							centerX,
							(int) (currentTop + height2 * (max - value2) / range),
							paint);
				}
			}

			maValue1 = value1;
			maValue2 = value2;
		}
	}

	/**
	 * 获取可见范围内最后一根K线的Index
	 */
	private int getEndIndex() {
		// For example, startIndex 200, visibleCount 100 and 300 bars give 300, capped to 299.
		// startIndex 0 with the same data gives 100.
		int endIndex = startIndex + visibleCount;
		return endIndex > klineData.getItemCount() - 1 ? klineData.getItemCount() - 1 : endIndex;
	}

	/**
	 * 画DMI指标
	 */
	private void drawDmi(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		int rightIndex = getEndIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("DMI", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		// PDI, MDI, ADX and ADXR are placed at fixed offsets of 5, 13, 22 and 31 character widths.
		canvas.drawText("PDI "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getDmi().getPlusDi(
						clickedIndex)), left + charWidth * 5, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[1]);
		canvas.drawText("MDI "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getDmi().getMinusDi(
						clickedIndex)), left + charWidth * 13, textHeight + textTop, paint);
		paint.setColor(ColorUtils.indicatorColors[2]);
		canvas.drawText("ADX "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getDmi().getAdx(
						clickedIndex)), left + charWidth * 22, textHeight + textTop, paint);
		paint.setColor(ColorUtils.titleColor);
		canvas.drawText("ADXR "
				+ StockInfoMessage.FORMAT_2DP.format(klineData.getDmi().getAdxr(
						clickedIndex)), left + charWidth * 31, textTop + textHeight, paint);

		// One range covers all four DMI lines.
		float max = klineData.getDmi().maxValueInRange(startIndex, rightIndex);
		float min = klineData.getDmi().minValueInRange(startIndex, rightIndex);

		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}
		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height, paint);
		}

		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float range = max - min;
		float lastLeftTop1 = 0;
		float lastLeftTop2 = 0;
		float lastLeftTop3 = 0;
		float lastLeftTop4 = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			klineData.selectRow(i);
			int centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			float leftTop1 = klineData.getDmi().getPlusDi(i);
			float leftTop2 = klineData.getDmi().getMinusDi(i);
			float leftTop3 = klineData.getDmi().getAdx(i);
			float leftTop4 = klineData.getDmi().getAdxr(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop1) / range), centerX, (int) (lineTop + height2 * (max - leftTop1) / range), paint);
				}

				paint.setColor(ColorUtils.indicatorColors[1]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2 * (max - lastLeftTop2) / range), centerX, (int) (lineTop + height2 * (max - leftTop2) / range), paint);
				}

				paint.setColor(ColorUtils.indicatorColors[2]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2
							* (max - lastLeftTop3) / range), centerX, (int) (lineTop + height2
									* (max - leftTop3) / range), paint);
				}

				paint.setColor(ColorUtils.titleColor);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2
							* (max - lastLeftTop4) / range), centerX, (int) (lineTop + height2
									* (max - leftTop4) / range), paint);
				}
			}

			lastLeftTop1 = leftTop1;
			lastLeftTop2 = leftTop2;
			lastLeftTop3 = leftTop3;
			lastLeftTop4 = leftTop4;
		}
	}

	/**
	 * 画CCI指标
	 */
	private void drawCci(final int left, final int top, final int height,
			final Canvas canvas, final Paint paint) {
		int clickedIndex = getLastIndex();
		klineData.selectRow(clickedIndex);
		paint.setColor(ColorUtils.titleColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (spaceToIndicator - textHeight) / 2;
		canvas.drawText("CCI  ", left, textHeight + textTop, paint);

		paint.setColor(ColorUtils.indicatorColors[0]);
		canvas.drawText("CCI "
				+ StockInfoMessage.FORMAT_3DP.format(klineData.getDeviation().valueAt(
						clickedIndex)), charWidth * 5 + left, textTop
						+ textHeight, paint);

		int rightIndex = getEndIndex();

		// CCI has one series, and its visible window range sets the scale.
		float max = klineData.getDeviation().windowMax(startIndex, rightIndex);
		paint.setColor(Color.WHITE);
		// 打印起始最高值
		if (mirrored) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left, top + spaceToIndicator + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(max),
					left - 2, top + spaceToIndicator + textHeight, paint);
		}

		float min = klineData.getDeviation().windowMin(startIndex, rightIndex);

		// 打印起始最小值
		if (mirrored) {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left, top + height - 3, paint);
		} else {
			canvas.drawText(StockInfoMessage.FORMAT_2DP.format(min),
					left - 2, top + height - 3, paint);
		}

		paint.setAntiAlias(false);
		float range = max - min;
		int lineTop = top + spaceToIndicator;
		int height2 = height - spaceToIndicator;
		float lastLeftTop = 0;
		for (int i = startIndex; i < visibleCount + startIndex
				&& i < klineData.getItemCount(); i++) {
			float centerX = left
					+ (barSpacing + 1) * (i - startIndex) + (barSpacing + 1)
					/ 2;

			klineData.selectRow(i);

			float leftTop = klineData.getDeviation().valueAt(i);

			if (i != startIndex) {
				paint.setColor(ColorUtils.indicatorColors[0]);
				if (0 != range) {
					canvas.drawLine(centerX - barSpacing - 1, (int) (lineTop + height2
							* (max - lastLeftTop) / range), centerX, (int) (lineTop + height2
									* (max - leftTop) / range), paint);
				}
			}

			lastLeftTop = leftTop;
		}
	}

	/**
	 * 刷新界面的方法
	 */
	public final void postRedraw() {
		// A Handler created without arguments is tied to the thread that created this view, so
		// invalidate runs on that thread whichever thread calls this method.
		uiHandler.post(new InvalidateRunnable(this));
	}

	/**
	 * 按序号设置指标
	 */
	public final void setIndicatorIndex(int index) {
		// Negative values are negated and then reduced modulo 14. For example, -15 becomes 1 (RSI)
		// and 14 becomes 0.
		if (index < 0) {
			index = 0 - index;
		}

		index = index % 14;
		indicatorType = index;
	}

	/**
	 * Op codes 0, 1 and 2 pass the ex-rights data to the matching StockIndicator adjustment, and
	 * param is used only by op 2. Op 3 reloads the data. Other codes do nothing, and so do all
	 * codes when neither source is set.
	 */
	public final void runIndicatorOp(final int op, final int param) {
		if (chipData != null || costData != null) {
			if (chipData != null) {
				switch (op) {
				case 0:
					klineData.applyCandleAdjust((BlockTable) chipData.getData());
					break;
				case 1:
					klineData.applyCandleReverse((BlockTable) chipData.getData());
					break;
				case 2:
					klineData.applyCandleAdjustFrom((BlockTable) chipData.getData(), param);
					break;
				case 3:
					klineData.reloadData();
					break;
				}
			} else {
				switch (op) {
				case 0:
					klineData.applyExRightsAdjust(costData);
					break;
				case 1:
					klineData.applyExRightsReverse(costData);
					break;
				case 2:
					klineData.applyExRightsAdjustFrom(costData, param);
					break;
				case 3:
					klineData.reloadData();
					break;
				}
			}
		}
	}

	/**
	 * 设置指标按钮布局
	 */
	public final void setButtonLayout(LinearLayout layout) {
		this.indicatorLayout = layout;
	}

	/**
	 * Setting this makes chipData the source for the ex-rights marks and adjustments, ahead of
	 * costData.
	 */
	public final void setChipData(ExRightsResponse data) {
		chipData = data;
	}

	/**
	 * Used for marks and adjustments only while chipData is null.
	 */
	public final void setCostData(com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse data) {
		costData = data;
	}

	/**
	 * 把分时数据交给历史分时对话框
	 */
	public final void forwardRequest(TimeSharingReport report) {
		// itemsDialog is created in showHistoryTrend, so that method must run before this one.
		itemsDialog.updateData(report);
	}

	/**
	 * 更新控件数据
	 */
	public final void setData(StockIndicator data,
			Handler handler, boolean updateOnly) {
		// A null data object is ignored and the current chart stays as it is.
		if (data == null) {
			return;
		}

		// 下载更多数据
		if (updateOnly) {
			// When adding more data, the new data is merged into klineData, which must already
			// exist. startIndex becomes the incoming item count, read before the merge.
			previousStartIndex = startIndex;
			// 起始位置设为新拉取数据的长度
			int oldLen = data.getItemCount();
			this.klineData.merge(data);
			startIndex = oldLen;
		} else {
			// 第一次下载数据
			previousStartIndex = startIndex;
			// New data replaces klineData, and a startIndex of -1 makes the next draw show the
			// newest bars.
			startIndex = -1;
			klineData = data;
		}

		this.dataHandler = handler;
		// Allows the next request for more data.
		this.needsReload = true;
	}

	/**
	 * The callback is needed before the selection can be pushed left past the first bar.
	 */
	public final void setCallback(ChartCallback callback) {
		this.callback = callback;
	}

	/**
	 * 设置十字线模式变化的监听
	 */
	public final void setChangeListener(HeadVisibilityListener listener) {
		changeListener = listener;
	}

	@Override
	public void updateStock(SecurityQuote security) {
		// The quote is stored even when it has no security. Later draws then read
		// stockInfo.getSecurity().
		stockInfo = security;
		if (security.getSecurity() == null) {
			return;
		}

		int decimal = StockInfoMessage.decimalsFor(security
				.getSecurity());
		// Decimal counts outside the pattern table leave priceFormat unchanged.
		if (decimal < DECIMAL_PATTERNS.length) {
			priceFormat = new DecimalFormat(DECIMAL_PATTERNS[decimal]);
		}

		// An index of 0 selects whole numbers. Any other index reuses priceFormat, which may still
		// be null before the first valid call.
		volumeFormat = security.getSecurity().getIndex() == 0
				? new DecimalFormat(DECIMAL_PATTERNS[0])
				: priceFormat;

		// 得到当前的价格单位
		StockInfoMessage.getInstance();
		// priceUnit is updated only when market info is found for this security id.
		MarketInfo currentStockInfo = StockInfoMessage
				.infoById(stockInfo.getSecurityId());
		if (currentStockInfo != null) {
			priceUnit = currentStockInfo.scale;
		}
	}

	@Override
	public void updateQuote(SecurityQuote security, HoldingMessage holdingMessage) {
		// The holding's available quantity is used for securities with index 2 unless the app type
		// is "cultural". Otherwise the market cap is used. Either value is multiplied by 10000.
		turnoverScale = (!WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural")
				&& security.getSecurity().getIndex() == 2
				? holdingMessage.getAvailableQty()
				: holdingMessage.getMarketCap()) * 10000.0F;
	}

	/**
	 * Detail updates are accepted but not used by this view.
	 */
	@Override
	public void updateDetail(SecurityQuote security,
			RealtimeQuote quoteDetail) {
	}

	/**
	 * The mode only affects futures, through getClosePrice.
	 */
	public final void setPriceMode(short mode) {
		this.priceMode = mode;
	}

	/**
	 * Pausing affects only the next onDraw. It does not request a redraw.
	 */
	public final void setDrawingPaused(boolean flag) {
		drawingPaused = flag;
	}

	/**
	 * 指示框是否被点中
	 */
	protected final boolean hitTestMarker(float x, float y) {
		// Returns true when any one test passes: x inside the marker's horizontal band, y inside
		// its vertical band, or x within EDGE_MARGIN of the crosshair.
		if (x > markerX && x < markerX + markerWidth) {
			return true;
		}

		if (y > markerY && y < markerY + markerHeight) {
			return true;
		}

		if (x >= selectedX - EDGE_MARGIN && x <= selectedX + EDGE_MARGIN) {
			return true;
		}

		return false;
	}

	/**
	 * Resetting does nothing for this view.
	 */
	@Override
	public final void reset() {
	}

	/**
	 * 设置要显示的指标
	 */
	public final void setIndicatorType(int type) {
		// Unlike setIndicatorIndex, there is no range check here. Values outside 1 to 13 fall to
		// the default branch in onDraw and draw MACD.
		this.indicatorType = type;
	}

	public final void clearSelection() {
		// The listener is always notified and message 9998 is sent when a Handler is set, even
		// when nothing was selected.
		if (selectedOffset != 0) {
			selectedOffset = 0;
		}

		changeListener.onSelectionChanged(isSelecting());

		Message msg = new Message();
		msg.what = 9998;

		if (dataHandler != null) {
			dataHandler.sendMessage(msg);
		}
	}

	/**
	 * 显示指定K线那天的历史分时
	 */
	public final void showHistoryTrend(int index) {
		// The dialog is created on first use. A second call while it is showing returns early
		// without moving the selection.
		if (itemsDialog == null) {
			itemsDialog = new HistoryTrendDialog(context);
		} else if (itemsDialog.isShowing()) {
			return;
		}
		itemsDialog.setHandler(dataHandler);
		itemsDialog.setTrendStock(stockInfo);
		// The window is placed at the end of the data and the offset is chosen so the selected bar
		// is index. For example, with 300 bars and 100 visible, startIndex is 201, and index 250
		// gives offset 50, the bar at 201 + 50 - 1.
		startIndex = klineData.getItemCount() - visibleCount + 1;
		if (startIndex < 0) {
			startIndex = 0;
		}
		selectedOffset = index - startIndex + 1;
		itemsDialog.show();
	}

	public final void requestTrendDate(final int delta) {
		// -1 and 1 move the selection like the arrow keys. Any other delta re-requests the
		// currently selected bar.
		if (delta == -1) {
			handleKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
		} else if (delta == 1) {
			handleKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
		}

		klineData.selectRow(startIndex + selectedOffset - 1);
		// The selected row's getCurrentVolume value is used as the date. Values above 100000000
		// are converted to an 8-digit form the same way findDateIndex does.
		long current = klineData.getCurrentVolume();

		if (current > 100000000) {
			current = current / 10000 + 19900000;
		}

		TimeSharingReport request = new TimeSharingReport();
		// A new request is sent only when the date differs from the dialog's last one, so repeated
		// taps on one bar do not send the same request twice.
		if (itemsDialog.getLastTime() == current) {
			return;
		}
		itemsDialog.setLastTime(current);

		request.setTimestamp((long) (int) current);
		request.setSecurityInfo(stockInfo.getSecurity());

		ConnectionManager.sendAsync(request, dataHandler);
	}

	/**
	 * 是否进入了十字交叉指示线的模式
	 */
	public final boolean isSelecting() {
		return selectedOffset != 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// While a bar is selected, the parent is told not to intercept touches, so horizontal
		// drags move the crosshair instead of scrolling a container.
		if (isSelecting()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Returns the index of an exact match, -1 before the first bar or when there is no data, -2
	 * after the last bar, and -3 for a date inside the range with no bar or for empty data.
	 */
	public final int findDateIndex(int days) {
		if (klineData == null) {
			return -1;
		}

		for (int i = 0; i < klineData.getItemCount(); i++) {
			long current = klineData.getTimestamp(i);
			// Timestamps with digits above the lower eight are reduced to 8 digits. For example,
			// 101234567 becomes 10123 + 19900000 = 19910123.
			if (current / 100000000 > 0) {
				current = current / 10000 + 19900000;
			}

			if (i == 0 && days < current) {
				return -1;
			}

			if (days == current) {
				return i;
			}

			if (i == klineData.getItemCount() - 1) {
				if (days > current) {
					return -2;
				}
			}
		}

		return -3;
	}

	public final void showMenu() {
		// Created on first use. The dialog sends its changes back through touchHandler.
		if (menuDialog == null) {
			menuDialog = new KlineSetDialog(context);
		} else {
			if (menuDialog.isShowing()) {
				return;
			}
		}

		menuDialog.setHandler(dataHandler);
		menuDialog.setOnChangeHandler(touchHandler);
		menuDialog.show();
	}

	public final boolean hasChipData() {
		return chipData != null;
	}

	public final boolean hasCostData() {
		return costData != null;
	}

	/**
	 * 当参数有所修改的时候，刷新指标参数
	 */
	public final void reloadIndicatorParams() {
		// These setters are static on StockIndicator, so new periods apply to every chart. Only
		// this view's current data is recalculated.
		SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
		StockIndicator.setPeriods(new int[] {preferences.getIntValue("kline_set_ma1"),
				preferences.getIntValue("kline_set_ma2"), preferences.getIntValue("kline_set_ma3") });
		// 设置MACD参数
		StockIndicator.setMacdPeriods(new int[] {preferences.getIntValue("kline_index_macd1"),
				preferences.getIntValue("kline_index_macd2"), preferences.getIntValue("kline_index_macd3") });
		StockIndicator.setBuySellPeriods(new int[] {preferences.getIntValue("kline_index_rsi1"),
				preferences.getIntValue("kline_index_rsi2"), preferences.getIntValue("kline_index_rsi3") });
		StockIndicator.setStochasticPeriods(new int[] {preferences.getIntValue("kline_index_wr1"),
				preferences.getIntValue("kline_index_wr2") });
		StockIndicator.setKdjPeriods(new int[] {preferences.getIntValue("kline_index_kdj1"),
				preferences.getIntValue("kline_index_kdj2"), preferences.getIntValue("kline_index_kdj3") });
		StockIndicator.setPsyPeriods(new int[] {preferences.getIntValue("kline_index_psy1"),
				preferences.getIntValue("kline_index_psy2") });
		StockIndicator.setBiasPeriods(new int[] {preferences.getIntValue("kline_index_bias1"),
				preferences.getIntValue("kline_index_bias2"), preferences.getIntValue("kline_index_bias3") });
		StockIndicator.setVolumeMaPeriods(new int[] {preferences.getIntValue("kline_index_volhs1"),
				preferences.getIntValue("kline_index_volhs2") });
		// 设置BOLL参数
		StockIndicator.setBollingerPeriods(new int[] {preferences.getIntValue("kline_index_boll1"),
				preferences.getIntValue("kline_index_boll2") });

		StockIndicator.setAveragePeriods(new int[] {preferences.getIntValue("kline_index_dma1"),
				preferences.getIntValue("kline_index_dma2"), preferences.getIntValue("kline_index_dma3") });

		StockIndicator.setUpDownVolumePeriods(new int[] {preferences.getIntValue("kline_index_vr1") });

		StockIndicator.setDmiPeriods(new int[] {preferences.getIntValue("kline_index_dmi1"),
				preferences.getIntValue("kline_index_dmi2") });

		StockIndicator.setDeviationPeriods(new int[] {preferences.getIntValue("kline_index_cci1") });

		if (klineData != null) {
			klineData.refreshIndicators();
		}
	}

	/**
	 * 获取选中K线的日期
	 */
	public final long getSelectedDate() {
		// Expects a selection. With selectedOffset 0 it would read the bar before startIndex.
		int currentIndex = startIndex + selectedOffset - 1;
		return klineData.getTimestamp(currentIndex);
	}

	/**
	 * 绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 首次绘制时把缩放按钮加到父布局
		ViewParent parent = getParent();
		// The zoom buttons are added once, the first time the parent is an AbsoluteLayout. Buttons
		// that already exist are removed first, so they are never added twice.
		if (!buttonsAdded && parent instanceof AbsoluteLayout) {
			AbsoluteLayout layout = (AbsoluteLayout) parent;
			int buttonX = getWidth() - StringUtils.dpToPx(62.0F);
			// The same layout as the main pass below, computed here so the buttons can sit above
			// the volume panel.
			indicatorHeight = (getHeight() - m5Height - spaceToAmount
					- spaceToIndicator - textHeight) / 5;
			int buttonY = getHeight() - indicatorHeight * 2 - textHeight - spaceToIndicator
					- StringUtils.dpToPx(29.0F) - spaceToAmount;
			AbsoluteLayout.LayoutParams zoomOutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, buttonX, buttonY);
			if (zoomOutButton == null) {
				zoomOutButton = new ImageButton(getContext());
				zoomOutButton.setImageResource(R.drawable.zoom_out);
				zoomOutButton.setBackgroundResource(android.R.color.transparent);
				zoomOutButton.setPadding(5, 5, 5, 5);
				// Ids 0 and 1 let the shared zoomClickListener tell the two buttons apart.
				zoomOutButton.setId(0);
				zoomOutButton.setOnClickListener(zoomClickListener);
			} else {
				layout.removeView(zoomOutButton);
			}
			zoomOutButton.setLayoutParams(zoomOutParams);
			layout.addView(zoomOutButton);
			AbsoluteLayout.LayoutParams zoomInParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					buttonX + StringUtils.dpToPx(30.0F), buttonY);
			if (zoomInButton == null) {
				zoomInButton = new ImageButton(getContext());
				zoomInButton.setImageResource(R.drawable.zoom_in);
				zoomInButton.setBackgroundResource(android.R.color.transparent);
				zoomInButton.setPadding(5, 5, 5, 5);
				zoomInButton.setId(1);
				zoomInButton.setOnClickListener(zoomClickListener);
			} else {
				layout.removeView(zoomInButton);
			}
			zoomInButton.setLayoutParams(zoomInParams);
			layout.addView(zoomInButton);
			buttonsAdded = true;
		}
		super.onDraw(canvas);

		// While paused, or when the stock or data is null, nothing beyond the buttons is drawn and
		// no message is sent.
		if (drawingPaused) {
			return;
		}

		if (stockInfo == null) {
			return;
		}
		if (klineData == null) {
			return;
		}

		// 屏幕宽度
		int width = this.getWidth();
		// totalWidth is kept for isInIndicatorChart and for the zoom limit in handleKeyAction.
		totalWidth = width;
		paint.setTextSize(textSize);
		paint.setTypeface(NORMAL_TYPEFACE);
		paint.setAntiAlias(true);

		// 指标和成交量平分主图之外的高度
		indicatorHeight = (getHeight() - m5Height - spaceToAmount
				- spaceToIndicator - textHeight) / 5;
		// For example, with height 800, a 30-pixel title band, gaps of 10 and 20, and textHeight
		// 20, each of the lower panels gets 720 / 5 = 144. The price panel then gets 800 - 30 - 10
		// - 20 - 20 - 144 - 144 - 5 = 427.
		volumeHeight = indicatorHeight;

		// 主图的高度 = 总高度 - 标题区 - 各空隙 - 成交量 - 指标
		mainChartHeight = getHeight() - m5Height - spaceToAmount
				- spaceToIndicator - textHeight - indicatorHeight
				- volumeHeight - 5;

		int drawWidth;
		int currentLeft;

		// ------------------------------------------------------
		// 首先画均线标题区域
		int currentTop = (m5Height - textHeight) / 2 + 0;
		int height = textHeight;

		paint.setColor(ColorUtils.maColors[0]);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);

		// 根据是否预留标签宽度调整位置
		if (!mirrored) {
			int labelWidth = (int) (paint.measureText(SAMPLE_TEXT) + 2);
			currentLeft = labelWidth + 0;
			drawWidth = width - labelWidth;
		} else {
			drawWidth = width;
			currentLeft = 0;
		}

		float maPriceMa1;
		float maPriceMa2;
		float maPriceMa3;

		// The title row shows the three moving averages for the selected bar, or for the newest
		// bar when none is selected.
		if (klineData != null && klineData.getItemCount() > 0) {
			int currentIndex = getLastIndex();
			if (currentIndex >= 0) {
				klineData.selectRow(currentIndex);
			}
			SettingsStore preferences = WinnerApplication.getInstance().getPreferences();
			// 取三条均线的值
			maPriceMa1 = klineData.getMaValueAt(preferences.getIntValue("kline_set_ma1"));
			maPriceMa2 = klineData.getMaValueAt(preferences.getIntValue("kline_set_ma2"));
			maPriceMa3 = klineData.getMaValueAt(preferences.getIntValue("kline_set_ma3"));
		} else {
			maPriceMa3 = 0;
			maPriceMa1 = 0;
			maPriceMa2 = 0;
		}

		paint.measureText("MA100");
		paint.measureText("00000.00");
		// The title band is split into thirds: M1 is left-aligned, M2 is centered in the middle
		// third, and M3 ends at the right edge of the third third.
		int sectionWidth = drawWidth / 3;
		DecimalFormat decimalFormat = StockInfoMessage
				.formatFor(stockInfo.getSecurity());
		String m1, m2, m3;
		m1 = "M" + WinnerApplication.getInstance().getPreferences().getIntValue("kline_set_ma1") + " "
				+ decimalFormat.format(maPriceMa1);
		m2 = "M" + WinnerApplication.getInstance().getPreferences().getIntValue("kline_set_ma2") + " "
				+ decimalFormat.format(maPriceMa2);
		m3 = "M" + WinnerApplication.getInstance().getPreferences().getIntValue("kline_set_ma3") + " "
						+ decimalFormat.format(maPriceMa3);
		float titleY = currentTop + height;
		canvas.drawText(m1, currentLeft, titleY, paint);

		paint.setColor(ColorUtils.maColors[1]);
		// 第二条均线文字在中间一段内居中
		float m2Width = (sectionWidth - paint.measureText(m2)) / 2f;
		canvas.drawText(m2, currentLeft + sectionWidth + m2Width, titleY, paint);

		paint.setColor(ColorUtils.maColors[2]);
		float m3Width = paint.measureText(m3);
		canvas.drawText(m3, currentLeft + sectionWidth * 3 - m3Width, titleY, paint);

		// 画主图
		drawMainChart(0, m5Height + 0, width, mainChartHeight, canvas,
				paint);
		// drawMainChart, drawn just before this call, sets visibleCount, startIndex and the price
		// scale that drawExtremes reads. drawExtremes also resets textHeight for the panels drawn
		// next.
		drawExtremes(0, m5Height + 0, canvas);

		// ---------------------------------------------------------------
		// 画成交量柱

		currentTop = m5Height + 0 + mainChartHeight + spaceToAmount;
		// The volume panel uses the same margin rule as the price panel, so its bars line up with
		// the candles.
		height = volumeHeight;
		if (!mirrored) {
			int labelWidth = (int) (paint.measureText(SAMPLE_TEXT) + 2);
			drawWidth = width - labelWidth;
			currentLeft = labelWidth + 0;
		} else {
			drawWidth = width;
			currentLeft = 0;
		}
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		// 外框
		int volumeBottom = currentTop + height;
		canvas.drawRect(currentLeft, currentTop, currentLeft + drawWidth - 1,
				volumeBottom, paint);
		// The mid line splits the volume panel at half height.
		canvas.drawLine(currentLeft, height / 2 + currentTop, currentLeft
				+ drawWidth - 1, height / 2 + currentTop, paint);

		// The volume panel's scale comes from getMaxHigh and getMinLow over the visible range. The
		// crosshair continues down through this panel.
		if (klineData.getItemCount() != 0) {
			int lastDisplayIndex = getEndIndex();
			drawVolumeBars(currentLeft, currentTop, height, canvas, paint,
					klineData.getMaxHigh(startIndex, lastDisplayIndex),
					klineData.getMinLow(startIndex, lastDisplayIndex));
			// 画十字竖线
			if (selectedOffset != 0) {
				paint.setColor(ColorUtils.crossLineColor);
				float x1left = currentLeft + (selectedOffset - 1)
						* (barSpacing + 1) + (barSpacing + 1) / 2;
				canvas.drawLine(x1left, currentTop + 1, x1left, volumeBottom - 1, paint);
			}
		}

		// --------------------------------------------------
		// 画当前指标

		subChartLeft = 0;
		// These fields mark where the indicator frame starts, for isInIndicatorChart. The title
		// row sits in the gap above.
		subChartTop = m5Height + 0 + mainChartHeight + spaceToAmount
				+ volumeHeight + spaceToIndicator;

		// 从成交量柱底部，到指标结束的位置
		currentTop = m5Height + 0 + mainChartHeight + spaceToAmount
				+ volumeHeight;
		// The height includes the title gap. Each indicator method takes spaceToIndicator off
		// again for its plot area.
		height = indicatorHeight + spaceToIndicator;

		if (!mirrored) {
			int labelWidth = (int) (paint.measureText(SAMPLE_TEXT) + 2);
			drawWidth = width - labelWidth;
			currentLeft = labelWidth + 0;
		} else {
			drawWidth = width;
			currentLeft = 0;
		}
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);

		paint.setColor(ColorUtils.gridColor);
		int indicatorBottom = currentTop + height;
		canvas.drawRect(currentLeft, currentTop + spaceToIndicator, currentLeft
				+ drawWidth, indicatorBottom, paint);
		// A middle grid line is drawn for every type except 0, which is MACD.
		if (indicatorType != 0) {
			int middleY = currentTop + spaceToIndicator + (height - spaceToIndicator) / 2;
			canvas.drawLine(currentLeft, middleY, currentLeft + drawWidth,
					middleY, paint);
		}
		if (klineData.getItemCount() != 0) {
			paint.setStyle(Paint.Style.FILL);
			// Type 0 and any value outside 1 to 13 draw MACD through the default branch. Only MACD
			// is given the panel width.
			switch (this.indicatorType) {
			case 1:
				drawRsi(currentLeft, currentTop, height, canvas, paint);
				break;
			case 2:
				drawWr(currentLeft, currentTop, height, canvas, paint);
				break;
			case 3:
				drawKdj(currentLeft, currentTop, height, canvas, paint);
				break;
			case 4:
				drawPsy(currentLeft, currentTop, height, canvas, paint);
				break;
			case 5:
				drawBias(currentLeft, currentTop, height, canvas, paint);
				break;
			case 6:
				drawBoll(currentLeft, currentTop, height, canvas, paint);
				break;
			case 7:
				drawDma(currentLeft, currentTop, height, canvas, paint);
				break;
			case 8:
				drawAsi(currentLeft, currentTop, height, canvas, paint);
				break;
			case 9:
				drawVr(currentLeft, currentTop, height, canvas, paint);
				break;
			case 10:
				drawObv(currentLeft, currentTop, height, canvas, paint);
				break;
			case 11:
				drawDmi(currentLeft, currentTop, height, canvas, paint);
				break;
			case 12:
				drawVolume(currentLeft, currentTop, height, canvas, paint);
				break;
			case 13:
				drawCci(currentLeft, currentTop, height, canvas, paint);
				break;
			default:
				drawMacd(currentLeft, currentTop, drawWidth, height, canvas,
						paint);
				break;
			}
			// 画十字竖线
			if (selectedOffset != 0) {
				paint.setColor(ColorUtils.crossLineColor);
				float x1left = currentLeft + (selectedOffset - 1)
						* (barSpacing + 1) + (barSpacing + 1) / 2;
				// The crosshair in the indicator panel starts one text line below the frame top,
				// so it does not cover the title row.
				canvas.drawLine(x1left, currentTop + 1 + textHeight, x1left,
						indicatorBottom - 1, paint);
			}
		}

		// 画左下角和右下角的日期

		currentTop = m5Height + 0 + mainChartHeight + spaceToAmount
				+ volumeHeight + spaceToIndicator + indicatorHeight + 5;
		height = textHeight;

		if (klineData != null && klineData.getItemCount() != 0) {
			int labelWidth;
			int drawPosition;
			// width is reduced by the label margin here, so the right date and the box limits
			// below use the plot width.
			if (!mirrored) {
				labelWidth = (int) (paint.measureText(SAMPLE_TEXT) + 2);
				drawPosition = labelWidth + 0;
				width -= labelWidth;
			} else {
				drawPosition = 0;
				labelWidth = 0;
			}

			paint.setColor(ColorUtils.dateTextColor);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setAntiAlias(true);
			if (klineData != null) {
				String startText = KlineView.formatTradeDate(klineData
						.getTimestamp(startIndex));
				float dateY = currentTop + height;
				canvas.drawText(startText, drawPosition, dateY, paint);

				// The right date belongs to startIndex + visibleCount, capped into 0 to itemCount
				// - 1.
				int lastIndex = startIndex + visibleCount;
				lastIndex = lastIndex > klineData.getItemCount() - 1 ? klineData.getItemCount() - 1
						: lastIndex;
				lastIndex = lastIndex < klineData.getItemCount() ? lastIndex : klineData
						.getItemCount() - 1;
				lastIndex = lastIndex >= 0 ? lastIndex : 0;
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(formatTradeDate(klineData.getTimestamp(lastIndex)),
						drawPosition + width, dateY, paint);
			}

			// -------------------------------------
			// 画十字线处的日期框
			if (selectedOffset > 0) {
				// The date box shows the selected row's getCurrentVolume value, formatted by
				// formatTradeDate.
				klineData.selectRow(startIndex + selectedOffset - 1);
				String indiDate = KlineView.formatTradeDate(this.klineData
						.getCurrentVolume());
				int halfTextWidth = (int) (paint.measureText(indiDate) + 2) / 2;

				// 日期框的X坐标（尽量居中，不超出左右边界）
				float centralX = selectedX;
				// The box stays centered on the crosshair but is kept inside the plot. For
				// example, with halfTextWidth 40 and labelWidth 62, centers left of 102 are moved
				// to 102.
				if (selectedX < halfTextWidth + labelWidth) {
					centralX = halfTextWidth + labelWidth;
				} else if (selectedX > width - halfTextWidth + labelWidth) {
					centralX = width - halfTextWidth + labelWidth;
				}

				paint.setAntiAlias(true);
				paint.setColor(-9208187);
				paint.setColor(ColorUtils.dateBoxColor);
				paint.setStyle(Paint.Style.FILL);
				Paint.FontMetrics fm = paint.getFontMetrics();
				final int ypad = 6;
				final int blackHeight = (int) Math.ceil(fm.descent - fm.top) + ypad;
				int boxCenterY = currentTop + height;
				RectF rect = new RectF(centralX - halfTextWidth - 5,
						boxCenterY - blackHeight / 2,
						centralX + halfTextWidth + 5,
						boxCenterY + (blackHeight / 2));
				ninePatch.draw(canvas, rect);
				paint.setColor(ColorUtils.dateBoxTextColor);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setAntiAlias(true);
				canvas.drawText(indiDate, centralX, boxCenterY, paint);
			}
		}

		// ------------------------------------------------
		// 传送信息到外部Handler

		if (selectedOffset != 0 && klineData.getItemCount() > 0) {
			klineData.selectRow(startIndex + selectedOffset - 1);

			// 上一个收盘价用于判断字体颜色
			float latestPrice = getClosePrice(startIndex + selectedOffset - 1 <= 0 ? 0
					: startIndex + selectedOffset - 1 - 1);
			// Message 9999 carries the selected bar's formatted values and colors. Each color
			// compares a value with the previous bar's close from getClosePrice, and the first bar
			// in the data compares with itself.
			Message msg = new Message();
			msg.what = 9999;
			Bundle bd = new Bundle();
			// 开盘价格
			bd.putString("openPrice", StockInfoMessage.formatFor(
					stockInfo.getSecurity()).format(klineData.getCurrentOpen()));
			bd.putInt("openPriceColor", ColorUtils.getPriceColor(
							klineData.getCurrentOpen(), latestPrice));
			// 最高价格
			bd.putString("maxPrice", StockInfoMessage.formatFor(
					stockInfo.getSecurity()).format(klineData.getCurrentHigh()));
			bd.putInt("maxPriceColor",
					ColorUtils.getPriceColor(klineData.getCurrentHigh(),
							latestPrice));

			int rangeColor;
			// 如果是起始的Item，就拿开盘价跟当前数据比较
			if (startIndex + selectedOffset - 1 <= 0) {
				// Both branches format the same change rate. They differ only in the color: the
				// first bar compares its getVolumeAt value with its open.
				bd.putString("range", StockInfoMessage.FORMAT_2DP
						.format(getChangeRate(startIndex + selectedOffset - 1)) + "%");
				rangeColor = ColorUtils.getPriceColor(klineData.getVolumeAt(0),
						klineData.getCurrentOpen());
			} else {
				bd.putString("range", StockInfoMessage.FORMAT_2DP
						.format(getChangeRate(startIndex + selectedOffset - 1)) + "%");
				rangeColor = ColorUtils.getPriceColor(klineData
						.getVolumeAt(startIndex + selectedOffset - 1), latestPrice);
			}
			bd.putInt("rangeColor", rangeColor);

			// 成交额
			if (16384 == stockInfo.getSecurity().getType()) {
				bd.putString("money", "--");
			} else {
				bd.putString("money", StringUtils.formatNumberDecimals(
						klineData.getCurrentAmountText(), 2));
			}
			bd.putInt("moneyColor", -859136);
			// 最低价格
			bd.putString("minPrice", StockInfoMessage.formatFor(
					stockInfo.getSecurity()).format(klineData.getCurrentLow()));
			bd.putInt("minPriceColor",
					ColorUtils.getPriceColor(klineData.getCurrentLow(),
							latestPrice));
			// 成交量
			bd.putString("amount", StringUtils.formatNumberDecimals(klineData.getVolumeText(), 2));
			bd.putInt("amountColor", -859136);
			// 收盘价格
			bd.putFloat("closePrice", klineData.getCurrentAverageVolume());
			bd.putInt("closePriceColor",
					ColorUtils.getPriceColor(klineData.getCurrentAverageVolume(),
							latestPrice));
			bd.putString("prevClosePrice", klineData.getPreviousAverageText());
			new StringBuilder("klineView=").append(klineData.getPreviousAverageText());
			bd.putInt("prevClosePriceColor", -1);
			// 换手率
			float scale = NumberListUtil
					.getScale(stockInfo.getSecurity());
			bd.putString("hand", klineData.formatRate(turnoverScale
					/ scale));
			bd.putInt("handColor", -859136);

			// A new Message is built every frame while a bar is selected, so the receiver gets an
			// update on every redraw.
			msg.setData(bd);
			if (dataHandler != null) {
				dataHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 方向键移动或缩放
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKey = false;
		// Only the four arrow keys are handled. They are consumed here and redrawn at once, in
		// addition to the redraw that handleKeyAction posts.
		if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode
				|| KeyEvent.KEYCODE_DPAD_LEFT == keyCode
				|| KeyEvent.KEYCODE_DPAD_DOWN == keyCode
				|| KeyEvent.KEYCODE_DPAD_UP == keyCode) {
			isKey = true;
			handleKeyAction(keyCode);
			invalidate();
		}
		return isKey ? true : super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isKey = false;
		// Key-up is consumed for the same four keys, so the parent never sees an unmatched
		// release.
		if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode
				|| KeyEvent.KEYCODE_DPAD_LEFT == keyCode
				|| KeyEvent.KEYCODE_DPAD_DOWN == keyCode
				|| KeyEvent.KEYCODE_DPAD_UP == keyCode) {
			isKey = true;
		}

		return isKey ? true : super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 在操作完时候，停止滚动
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger stops the edge scroll, both through the flag and by removing any
			// posted task.
			scrollStopped = true;
			uiHandler.removeCallbacks(scrollRunnable);
		}

		float currentX = event.getX();

		// Edge scrolling only runs while a bar is selected. Each move inside the 50-pixel bands
		// posts the scroll task again, and moving out of the bands removes it.
		if (event.getAction() == MotionEvent.ACTION_MOVE && isSelecting()) {
			lastTouchX = currentX;

			if (currentX <= leftEdge + EDGE_MARGIN
					|| currentX >= leftEdge + chartWidth - EDGE_MARGIN) {
				// 如果进入了（左或者右）边界滚动区域，那么进行连续滚动
				scrollStopped = false;
				uiHandler.post(scrollRunnable);
			} else {
				// 如果回到了安全区域，停止滚动
				scrollStopped = true;
				uiHandler.removeCallbacks(scrollRunnable);
			}
		}

		// Every event, including the ones handled above, still goes to the gesture detector, and
		// its result becomes this method's return value.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Pure horizontal motion moves the selection left or right. No motion at all also ends up
		// here and only redraws.
		if (y == 0) {
			if (x > 0) {
				this.handleKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
			} else if (x < 0) {
				this.handleKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
			}

			invalidate();
			return true;
		}

		// Pure vertical motion zooms: upward zooms in and downward zooms out. Diagonal motion goes
		// to the default handling.
		if (x == 0) {
			if (y < 0) {
				this.handleKeyAction(KeyEvent.KEYCODE_DPAD_UP);
			} else if (y > 0) {
				this.handleKeyAction(KeyEvent.KEYCODE_DPAD_DOWN);
			} else {
				return true;
			}

			return true;
		}

		return super.onTrackballEvent(event);
	}
}
