/*
 * Draws an intraday time-sharing chart: a gridded price panel with optional limit-price labels, an
 * optional lead line, an average-price line and a price line with a gradient fill, and optionally
 * a volume panel below with bars coloured by price direction. Data arrives through setMinuteData,
 * setKlineData or setTrendData, and getCurrentData picks which one onDraw and drawVolumeBars read.
 * updateStock sets pointSpan, the number of horizontal slots, from the trading periods.
 * updateQuote and updateDetail fill the label text and request a redraw. pointCount bounds every
 * row loop while pointSpan divides the width, so a partial day leaves the right side empty.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.common.period.TradingPeriod;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StockColumns;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

public class ColligateFenshiView extends View implements ColligateDetailUpdateCallback {

    /**
     * Pixel gap kept above the price frame; it is also subtracted from the volume panel height and
     * from the volume row positions.
     */
    private final int topMargin = 5;

    private Context context = null;
    private int viewWidth;

    private int contentHeight;

    /**
     * Two thirds of contentHeight when volume is shown, otherwise contentHeight - 1; recomputed on
     * every onDraw.
     */
    private int priceChartHeight;

    private int volumeChartHeight;

    private SecurityQuote quoteSnapshot = null;
    StockTimeSharingResponse minuteData = null;
    LeadIndexTimeSharingReport klineData = null;
    private TimeSharingReport trendSeries = null;
    private Paint paint;
    private LinearGradient shadeGradient;

    /**
     * Row selected once before the volume loop starts.
     */
    private final int initialIndex = 0;
    /**
     * Default slot count, used when the trading periods give no ranges or more than three.
     */
    private final int fullDayPoints = 241;

    /**
     * Dash pattern of 2 px drawn and 1 px skipped, used for the inner grid lines.
     */
    private DashPathEffect dashEffect = new DashPathEffect(new float[]{2f, 1f}, 0);

    /**
     * Number of rows every drawing loop walks. Only the most recent data setter sets it, so it
     * follows that call and not necessarily the series getCurrentData returns.
     */
    int pointCount = 0;

    /**
     * Divisor for every x position. For example, with an inner width of 397 and 241 slots, row 120
     * lands at 1 + 120 * 397 / 241, about 198.7.
     */
    private int pointSpan = fullDayPoints;
    private int priceTextSize = 14;
    private int fontHeight = 0;
    private int numWidth = 0;
    private int dataWidth = 80;


    private float baseValue = 0;
    /**
     * When true, getCurrentData returns klineData unless a trend series is stored, and the price
     * range is widened by the report's level extremes.
     */
    boolean usesKline = false;
    /**
     * Taken from setTrendData's crossesZero argument; it enables range widening from the trend
     * extremes and the lead line drawn from TimeSharingReport.
     */
    private boolean usesTrend = false;
    private String[] labels = null;
    private List<TradingPeriod> dayRanges = null;
    public int displayMode = 0;
    private boolean volumeVisible = true;
    private boolean priceLabelsEnabled = true;
    /**
     * Y positions of price rows 0 to 4 (top, three quarter lines, bottom) and volume rows 5 and 6
     * (middle, bottom). They are filled during onDraw and read by the scale labels later in the
     * same pass.
     */
    private float[] rowYs = new float[7];
    private int theme = ColligateViewTypeConstants.TYPE_FIRST;
    /**
     * Divisor that turns the holding's raw values into display prices. setMinuteData and
     * updateQuote both overwrite it.
     */
    private float priceScale = 1000;
    private Handler handler = new Handler();

    public ColligateFenshiView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public ColligateFenshiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    /**
     * Turns off the limit-price labels at the top of the price panel. Nothing in this class turns
     * them back on.
     */
    public final void disablePriceLabels() {
        this.priceLabelsEnabled = false;
    }


    public final void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * Ignored when either argument is null. It clears usesKline so that getCurrentData falls back
     * to the minute data, unless a trend series is stored. No redraw is requested here.
     */
    public final void setMinuteData(StockTimeSharingResponse data, FieldId id) {

        if (data != null && id != null) {
            this.minuteData = data;
            this.minuteData.loadSecurity(id);
            priceScale = this.minuteData.getScale();
            usesKline = false;
            pointCount = data.getItemCount();
        }
    }

    /**
     * Also ignores an empty report. A stored trend series takes precedence in getCurrentData until
     * clearTrend removes it.
     */
    public final void setTrendData(TimeSharingReport data, FieldId id, boolean crossesZero) {

        if (data != null && id != null && data.getItemCount() != 0) {
            this.trendSeries = data;
            this.trendSeries.loadSecurity(id);
            usesTrend = crossesZero;
            pointCount = data.getItemCount();
        }
    }

    /**
     * Ignored when either argument is null. Setting usesKline makes getCurrentData return this
     * report whenever no trend series is stored.
     */
    public final void setKlineData(LeadIndexTimeSharingReport data, FieldId id) {
        if (data != null && id != null) {
            this.klineData = data;
            this.klineData.loadSecurity(id);
            usesKline = true;
            pointCount = data.getItemCount();
        }
    }

    /**
     * View.post queues the update to run later on the UI thread, so this method may be called from
     * any thread.
     */
    public final void postTick(PushMessage tick, FieldId id) {
        FenshiViewUpdate updater = new FenshiViewUpdate(this, tick, id);
        post(updater);
    }

    private void initView() {
        paint = new Paint();
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The dimension resource replaces the default of 14 set in the field.
        priceTextSize = getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
    }

    private float maxPrice = 0.0f;
    private float minPrice = 0.0f;

    @Override
    public final void reset() {
    }

    /**
     * Returns early and leaves pointSpan unchanged when the quote has no security or no
     * StockInfoMessage instance exists. No redraw is requested.
     */
    @Override
    public final void updateStock(SecurityQuote data) {
        this.quoteSnapshot = data;
        if (this.quoteSnapshot.getSecurity() == null)
            return;

        int tempPointCount = 0;
        if (StockInfoMessage.getInstance() == null) {
            return;
        }

        List<TradingPeriod> ranges = StockInfoMessage.getInstance().rangesFor(quoteSnapshot.getSecurityId());
        int size = ranges.size();
        // With one to three ranges, the slot count is the sum of end minus start. For example,
        // ranges 570–690 and 780–900 give 120 + 120 = 240 slots.
        if (size > 0 && size <= 3) {
            for (int i = 0; i < ranges.size(); i++) {
                TradingPeriod r = ranges.get(i);
                tempPointCount += r.getEnd() - r.getStart();
            }
            pointSpan = tempPointCount;
        } else {
            pointSpan = fullDayPoints;
        }
    }

    /**
     * The placeholder doubles as a marker: updateDetail fills the labels only while the upper text
     * still equals it or parses to zero.
     */
    private String upLimitText = "  --  ";
    private String downLimitText = "  --  ";

    @Override
    public final void updateQuote(SecurityQuote quotation,
                                  HoldingMessage currentHoldings) {
        // The quote's security is selected in the holdings first, because the two values read
        // below come from the selected entry.
        currentHoldings.selectSecurity(quotation.getSecurity());

        priceScale = StringUtils.getStockValue(quotation.getSecurity());

        // The upper label is the holding's remaining quantity divided by priceScale, and the lower
        // label is its cost basis divided by priceScale, both formatted with the security's number
        // format.
        upLimitText = StockInfoMessage.formatFor(quotation.getSecurity()).format(currentHoldings.getRemainingQty() / priceScale);

        downLimitText = StockInfoMessage.formatFor(quotation.getSecurity()).format(currentHoldings.getCostBasis() / priceScale);

        postInvalidate();

    }

    @Override
    public final void updateDetail(SecurityQuote quotation, RealtimeQuote detail) {
        // Fills the labels only if updateQuote has not already supplied a non-zero upper value.
        if (upLimitText.equals("  --  ") || StringUtils.isZero(Float.valueOf(upLimitText).floatValue())) {
            // A detail whose middle ratio is zero leaves both labels unchanged.
            if (StringUtils.isZero(detail.getMiddleRatio())) {
                return;
            }
            upLimitText = detail.getMiddleRatioText();

            downLimitText = detail.getSmallRatioText();


            postInvalidate();
        }
    }

    public final void hideVolume() {
        volumeVisible = false;
    }

    /**
     * Calls invalidate rather than postInvalidate, so it must run on the UI thread.
     */
    public final void clearTrend() {
        trendSeries = null;
        usesTrend = false;
        invalidate();
    }

    /**
     * The flag both hides the limit-price labels and turns on the scale labels in onDraw. Nothing
     * in this class clears it.
     */
    public final void showCrosshair() {
        crosshairShown = true;
    }

    private boolean crosshairShown;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These sizes are read again from resources on every draw.
        numWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
        dataWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
        fontHeight = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);

        viewWidth = getWidth();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Style.FILL);
        canvas.drawRect(0 + 0, 0, viewWidth + 0, contentHeight
                + 0, paint);

        paint.setTextSize(priceTextSize);
        paint.setStrokeWidth(2);

        if (volumeVisible) {
            // The volume panel takes the bottom third. For example, a content height of 300 gives
            // 200 px for price and 100 px for volume.
            priceChartHeight = contentHeight * 2 / 3;
            volumeChartHeight = contentHeight / 3;
        } else {
            priceChartHeight = contentHeight - 1;
            volumeChartHeight = 0;
        }
        // Width and height of the price frame. The height leaves topMargin above it.
        int x = viewWidth;
        int y = priceChartHeight - topMargin;
        TimeSegmentResponse segment = getCurrentData();
        int xOffset = 0;
        int yOffset = topMargin;

        //长方形外框
        paint.setColor(theme == ColligateViewTypeConstants.TYPE_SECOND ? ColorUtils.getColor(R.color.home_index_border) : ColorUtils.borderColor);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(false);
        // The frame ends one pixel short of x and y so that its right and bottom edges stay
        // visible.
        canvas.drawRect(xOffset, yOffset, x + xOffset - 1, y + yOffset - 1, paint);

        rowYs[0] = yOffset + 1;

        // The grid area shrinks by 2 px vertically and 3 px horizontally so that grid lines stay
        // inside the frame.
        y -= 2;
        x -= 3;

        //row divider gap x
        int xGap = x / 4;
        // Quarter spacing. With y = 190, yGap is 47, so row 2 sits at 94 while the solid middle
        // line below sits at 190 / 2 = 95.
        int yGap = y / 4;

        paint.setPathEffect(dashEffect);
        // Three dashed horizontal lines at the quarters. Their positions are stored in rowYs for
        // the scale labels.
        for (int i = 1; i < 4; i++) {
            rowYs[i] = yOffset + 1 + i * yGap;
            canvas.drawLine(xOffset + 1, rowYs[i], xOffset + 1 + x, rowYs[i], paint);
        }
        rowYs[4] = yOffset + 1 + y;

        paint.setPathEffect(null);
        // A solid middle line is drawn over or beside dashed row 2. It marks where prevClose falls
        // once the range is made symmetric below.
        float midRowY = yOffset + 1 + y / 2;
        canvas.drawLine(xOffset + 1, midRowY, xOffset + 1 + x, midRowY, paint);

        // Solid vertical lines at the quarter widths, running from the top row to rowYs[4].
        for (int i = 1; i < 4; i++) {
            float colX = xOffset + 1 + i * xGap;
            canvas.drawLine(colX, yOffset + 1, colX, rowYs[4], paint);
        }


        if (quoteSnapshot != null && priceLabelsEnabled) {
            // Labels appear only for securities whose type is not 0, when the crosshair flag is
            // off and when StringUtils does not hide limits for this security.
            if (quoteSnapshot.getSecurity().getType() != 0 && !crosshairShown && !StringUtils.hidesLimitPrices(quoteSnapshot.getSecurityId())) {
                Paint p = new Paint();
                p.setAlpha(0xff);
                p.setColor(Color.WHITE);
                p.setTextAlign(Paint.Align.LEFT);
                p.setAntiAlias(true);
                p.setTextSize(getResources().getDimension(R.dimen.font_smaller));
                canvas.drawText("涨停:", 3, yOffset + 1 + fontHeight - 2, p);

                // The x position where the value text starts: the width of the label text plus 2
                // px.
                float index = p.measureText("涨停:") + 2;

                p.setColor(0xffff1717);

                // For a special code of type 3, the field itself is reset to the placeholder, so
                // the value does not come back until updateQuote or updateDetail sets it again.
                if (StringUtils.isSpecialCode(quoteSnapshot.getSecurityId()) && quoteSnapshot.getSecurity().getType() == 3) {
                    upLimitText = "  --  ";
                }
                canvas.drawText(upLimitText, index + 1, yOffset + 1 + fontHeight - 2, p);

                index = index + p.measureText(upLimitText + "  ");
                p.setColor(Color.WHITE);
                // 一行放不下时跌停价换到第二行
                if ((index + 1) > getWidth() - p.measureText("跌停:") - p.measureText(downLimitText)) {
                    canvas.drawText("跌停:", 3, yOffset + 1 + (fontHeight - 2) * 2, p);

                    p.setColor(0xff17e100);

                    if (StringUtils.isSpecialCode(quoteSnapshot.getSecurityId()) && quoteSnapshot.getSecurity().getType() == 3) {
                        downLimitText = "  --  ";
                    }
                    canvas.drawText(downLimitText, 3 + p.measureText("跌停:"), yOffset + 1 + (fontHeight - 2) * 2, p);

                } else {

                    canvas.drawText("跌停:", index + 1, yOffset + 1 + fontHeight - 2, p);

                    index = index + p.measureText("跌停:");

                    p.setColor(0xff17e100);
                    if (StringUtils.isSpecialCode(quoteSnapshot.getSecurityId()) && quoteSnapshot.getSecurity().getType() == 3) {
                        downLimitText = "  --  ";
                    }

                    canvas.drawText(downLimitText, index + 1, yOffset + 1 + fontHeight - 2, p);
                }
            }
        }

        // Plotting starts one font height lower, so lines do not run through the label row, and
        // the plot height shrinks by the same amount.
        yOffset += fontHeight + 1;
        y -= fontHeight;
        if (segment != null) {
            paint.setAntiAlias(true);
            double highPrice = segment.getHighPrice2();
            double lowPrice = segment.getLowPrice();
            double prevClose = quoteSnapshot.getPrevClose();

            // A missing high or low becomes prevClose plus or minus 1%. For example, a prevClose
            // of 10.00 gives 10.10 and 9.90.
            if (highPrice == 0.0)
                highPrice = prevClose + 0.01 * prevClose;
            if (lowPrice == 0.0)
                lowPrice = prevClose - 0.01 * prevClose;
            // When high, low and prevClose are all equal, high is raised by 0.1 so that the range
            // is never zero.
            if (highPrice == lowPrice && highPrice == prevClose) {
                highPrice += 0.1;
            }

            if (usesKline && segment instanceof LeadIndexTimeSharingReport) {
                LeadIndexTimeSharingReport d = (LeadIndexTimeSharingReport) segment;
                // Levels are basis points relative to prevClose, and the long cast drops any
                // fraction. For example, level 250 with a prevClose of 1000 gives 1025.
                double extremeHigh = (long) ((10000L + d.getMaxLevel()) * prevClose / 10000);
                double extremeLow = (long) ((10000L + d.getMinLevel()) * prevClose / 10000);
                if (extremeHigh > highPrice) {
                    highPrice = extremeHigh;
                }
                if (extremeLow < lowPrice) {
                    lowPrice = extremeLow;
                }
            }
            if (usesTrend) {
                // This cast holds because usesTrend is only set together with trendSeries, which
                // getCurrentData returns first.
                TimeSharingReport trend = (TimeSharingReport) segment;
                double trendHigh = (float) (long) ((10000.0f + trend.getMaxValue()) * prevClose / 10000);
                double trendLow = (float) (long) ((10000.0f + trend.getMinValue()) * prevClose / 10000);
                if (trendHigh > highPrice) {
                    highPrice = trendHigh;
                }
                if (trendLow < lowPrice) {
                    lowPrice = trendLow;
                }
            }

            // The range is made symmetric around prevClose so that prevClose falls on the middle
            // line. For example, prevClose 10, high 10.5 and low 9.8 give a low of 9.5.
            if ((highPrice - prevClose) > (prevClose - lowPrice)) {
                lowPrice = prevClose - (highPrice - prevClose);
            } else {
                highPrice = prevClose + (prevClose - lowPrice);
            }
            // Keeps the divisor in the y mapping from being zero.
            if (highPrice == lowPrice)
                lowPrice -= 0.01;

            // Kept in fields for the scale labels drawn later in this pass.
            maxPrice = (float) highPrice;
            minPrice = (float) lowPrice;
            float pointPrice = 0, price;
            float yPos;


            // Each point sits at i * xStep / pointSpan, so xStep is the width of the whole trading
            // day.
            float xStep = x;
            paint.setAntiAlias(false);

            if (usesKline) {
                // The lead line is drawn only when the security name equals "1A0001" or "2A01".
                if (segment instanceof LeadIndexTimeSharingReport
                        && (this.quoteSnapshot.getSecurityName().compareTo("1A0001") == 0 || this.quoteSnapshot.getSecurityName().compareTo("2A01") == 0)) {


                    float xPos = 0;
                    LeadIndexTimeSharingReport trendSegment = (LeadIndexTimeSharingReport) segment;

                    trendSegment.selectRow(0);

                    paint.setColor(theme == ColligateViewTypeConstants.TYPE_SECOND ? ColorUtils.getColor(R.color.home_index_lead_line) : ColorUtils.leadLineColor);
                    Path path = new Path();
                    pointPrice = (float) ((trendSegment.getCurrentLevel() + 10000.0f) * prevClose / 10000);
                    // The price is mapped so that highPrice lands at yOffset and lowPrice at
                    // yOffset + y. For example, with high 10.5, low 9.5 and y = 180, a price of 10
                    // lands at yOffset + 90.
                    yPos = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                    path.moveTo(xOffset + 0 + 1,yPos);

                    for (int i = 1; i < pointCount; i++) {
                        trendSegment.selectRow(i);
                        xPos = xOffset + 1 + i * xStep / pointSpan;
                        pointPrice = (float) ((trendSegment.getCurrentLevel() + 10000.0f) * prevClose / 10000);
                        float nextY = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                        // A point above the view is moved to 3 px above the plot bottom.
                        if (nextY < 0) {
                            nextY = yOffset + y - 3;
                        }
                        // 价格为0时沿用上一点的位置
                        if (0 != pointPrice) {
                            yPos = nextY;
                        }
                        path.lineTo(xPos, yPos);
                    }
                    canvas.drawPath(path, paint);
                }
            }

            //领先线
            if (usesTrend) {

                // Follows the same steps as the kline lead line, but reads getCurrentPrice as a
                // basis-point offset and always uses leadLineColor.
                if (segment instanceof TimeSharingReport
                        && (this.quoteSnapshot.getSecurityName().compareTo("1A0001") == 0 || this.quoteSnapshot.getSecurityName().compareTo("2A01") == 0)) {


                    float xPos = 0;
                    TimeSharingReport trendSegment = (TimeSharingReport) segment;

                    trendSegment.selectRow(0);

                    paint.setColor(ColorUtils.leadLineColor);
                    Path path = new Path();
                    pointPrice = (float) ((trendSegment.getCurrentPrice() + 10000.0f) * prevClose / 10000);
                    yPos = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                    path.moveTo(xOffset + 0 + 1, yPos);

                    for (int i = 1; i < pointCount; i++) {
                        trendSegment.selectRow(i);
                        xPos = xOffset + 1 + i * xStep / pointSpan;
                        pointPrice = (float) ((trendSegment.getCurrentPrice() + 10000.0f) * prevClose / 10000);
                        float nextY = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                        if (nextY < 0) {
                            nextY = yOffset + y - 3;
                        }
                        if (0 != pointPrice) {
                            yPos = nextY;
                        }
                        path.lineTo(xPos, yPos);
                    }
                    canvas.drawPath(path, paint);
                }
            }

            //均价线
            if (segment != null && !usesKline && !usesTrend) {
                paint.setColor(
                        theme == ColligateViewTypeConstants.TYPE_SECOND
                                ? ColorUtils.getColor(R.color.home_index_lead_line)
                                : ColorUtils.leadLineColor);
                paint.setStrokeWidth(1);
                Path path = new Path();

                segment.selectRow(0);
                // The first point falls back from the average price to the segment's preClose, and
                // then to the quote's prevClose, so the path never starts at zero.
                pointPrice = segment.getAvgPrice2();
                if (0 == pointPrice) {
                    pointPrice = segment.getPreClose();
                }
                if (0 == pointPrice) {
                    pointPrice = (float) prevClose;
                }

                yPos = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                path.moveTo(xOffset + 1, yPos);

                float xPos = 0;
                for (int i = 1; i < pointCount; i++) {
                    segment.selectRow(i);
                    xPos = xOffset + 1 + i * xStep / pointSpan;
                    pointPrice = segment.getAvgPrice2();

                    price = segment.getAvgPrice2();
                    float nextY = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                    // A row with a zero average keeps the previous y, as in the lead line.
                    if (0 != price) {
                        yPos = nextY;
                    }
                    path.lineTo(xPos, yPos);
                }

                canvas.drawPath(path, paint);
            }

            float xPos = 0;
            pointPrice = 0;
            Path path = new Path();
            // path2 follows the price line one pixel lower and becomes the outline of the filled
            // area.
            Path path2 = new Path();
            segment.selectRow(0);
            // The first price falls back in the same order as the average line.
            pointPrice = segment.getCurrentPrice();
            if (0 == pointPrice)
                pointPrice = segment.getPreClose();
            if (0 == pointPrice)
                pointPrice = (float) prevClose;

            yPos = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
            path.moveTo(xOffset + 1,yPos);
            path2.moveTo(xOffset + 1,yPos + 1);
            if (theme == ColligateViewTypeConstants.TYPE_SECOND) {
                int shadeTop = ColorUtils.getColor(R.color.home_index_shade);
                int shadeBottom = ColorUtils.getColor(R.color.home_index_shade_lucency);
                // The gradient runs over the full content height, from topMargin to contentHeight
                // - topMargin.
                shadeGradient = new LinearGradient(0, 0 + topMargin, 0, contentHeight - topMargin, new int[]{shadeTop, shadeBottom}, null, Shader.TileMode.CLAMP);
            } else {
                shadeGradient = new LinearGradient(0, 0 + topMargin, 0, contentHeight - topMargin, new int[]{0xff2b5a77, 0x2b5a77}, null, Shader.TileMode.CLAMP);
            }

            for (int i = 1; i < pointCount; i++) {
                segment.selectRow(i);
                xPos = xOffset + 1 + i * xStep / pointSpan;
                pointPrice = segment.getCurrentPrice();
                price = segment.getCurrentPrice();
                float nextY = (float) (yOffset + (highPrice - pointPrice) * y / (highPrice - lowPrice));
                // A row with a zero price keeps the previous y, so both paths stay continuous.
                if (0 != price) {
                    yPos = nextY;
                }
                path.lineTo(xPos, yPos);
                path2.lineTo(xPos, yPos + 1);
            }
            paint.setShader(null);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(1);
            paint.setColor(theme == ColligateViewTypeConstants.TYPE_SECOND ? ColorUtils.getColor(R.color.home_index_line) : ColorUtils.priceLineColor);
            canvas.drawPath(path, paint);

            // path2 is closed down to the bottom and back to the left edge, forming the polygon
            // under the price line.
            path2.lineTo(xPos,contentHeight - 5 + 0 + 1);
            path2.lineTo(0 + 1,contentHeight - 5 + 0 + 1);

            // The shape's standard size equals the bounds set below, so the path is drawn
            // unscaled.
            PathShape p = new PathShape(path2, (int) xPos, contentHeight - 5);

            ShapeDrawable d = new ShapeDrawable(p);
            //陰影設定
            d.getPaint().setShader(shadeGradient);
            d.getPaint().setAntiAlias(true);
            d.setBounds(0, 0, (int) xPos, contentHeight - 5);
            d.draw(canvas);
        }
        if (volumeVisible) {
            // The volume panel starts at priceChartHeight, and its height is reduced by topMargin.
            drawVolumeBars(
                    canvas,
                    paint,
                    priceChartHeight,
                    viewWidth,
                    volumeChartHeight - topMargin );

            //成交量横线
            rowYs[5] = priceChartHeight + volumeChartHeight / 2 - topMargin;
            rowYs[6] = priceChartHeight + volumeChartHeight - topMargin;
        }

        segment = getCurrentData();

        //价格与成交量刻度
        if (segment != null && quoteSnapshot != null && crosshairShown) {
            FieldId id = segment.getSecurityInfo();

            float priceBase = quoteSnapshot.getPrevClose();
            // A quarter of the range. For example, max 10.5 and min 9.5 give labels at 10.5,
            // 10.25, 10.0, 9.75 and 9.5.
            float dis = (maxPrice - minPrice) / 4;
            int priceColor = 0;
            String str = "--";
            paint.setTextAlign(Paint.Align.LEFT);

            paint.setStyle(Style.FILL);
            FontMetrics fm = paint.getFontMetrics();

            // This local font height comes from the paint's metrics and shadows the field loaded
            // from resources.
            int fontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
            priceColor = ColorUtils.getPriceColor(maxPrice, priceBase);//上限
            paint.setColor(priceColor);
            str = StockColumns.formatPercent(maxPrice, priceBase);
            paint.setTextAlign(Paint.Align.RIGHT);
            // The percentage change against prevClose is right-aligned at the right edge, and the
            // price is left-aligned at the left edge of the same row.
            canvas.drawText(str, viewWidth + xOffset + 2 - 4, rowYs[0] + fontHeight / 2, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatPrice(id, maxPrice), xOffset + 2, rowYs[0] + fontHeight / 2, paint);
            priceColor = ColorUtils.getPriceColor(maxPrice - dis, priceBase);
            paint.setColor(priceColor);
            str = StockColumns.formatPercent(maxPrice - dis, priceBase);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(str, viewWidth + xOffset + 2 - 4, rowYs[1] + fontHeight / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatPrice(id, maxPrice - dis), xOffset + 2, rowYs[1] + fontHeight / 3, paint);
            priceColor = ColorUtils.getPriceColor(maxPrice - 2 * dis, priceBase);
            paint.setColor(priceColor);
            str = StockColumns.formatPercent(maxPrice - 2 * dis, priceBase);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(str, viewWidth + xOffset + 2 - 4, rowYs[2] + fontHeight / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatPrice(id, maxPrice - 2 * dis), xOffset + 2, rowYs[2] + fontHeight / 3, paint);
            priceColor = ColorUtils.getPriceColor(maxPrice - 3 * dis, priceBase);
            paint.setColor(priceColor);
            str = StockColumns.formatPercent(maxPrice - 3 * dis, priceBase);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(str, viewWidth + xOffset + 2 - 4, rowYs[3] + fontHeight / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatPrice(id, maxPrice - 3 * dis), xOffset + 2, rowYs[3] + fontHeight / 3, paint);

            priceColor = ColorUtils.getPriceColor(minPrice, priceBase);
            paint.setColor(priceColor);
            str = StockColumns.formatPercent(minPrice, priceBase);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(str, viewWidth + xOffset + 2 - 4, rowYs[4], paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(StringUtils.formatPrice(id, minPrice), xOffset + 2, rowYs[4], paint);
            paint.setColor(ColorUtils.volumeColor);
            float volume = segment.getMaxVolume();
            // The volume scale reads the maximum at the bottom of the price panel, half of it at
            // the volume middle row and 0 at the volume bottom row.
            canvas.drawText(StringUtils.formatLargeNumber((long) (int) volume), xOffset + 2, rowYs[4] + fontHeight, paint);
            canvas.drawText(StringUtils.formatLargeNumber((long) (int) (volume / 2)),
                    xOffset + 2, rowYs[5] + fontHeight / 3, paint);//中点
            canvas.drawText("0", xOffset + 2, rowYs[6], paint);
        }
    }

    /**
     * yPos is the top of the volume panel, and height is the panel's full height including its
     * frame.
     */
    private void drawVolumeBars(Canvas canvas, Paint paint, int yPos, int width, int height) {
        TimeSegmentResponse segment = getCurrentData();
        if (segment == null) {
            return;
        }

        int x = 0;
        int y = yPos;
        int totalWidth = width;
        int totalHeight = height;
        float maxVolume = segment.getMaxVolume();

        int xWidth = totalWidth - 1;
        paint.setColor(ColorUtils.borderColor);
        paint.setStyle(Style.STROKE);

        paint.setAntiAlias(false);
        //长方形的框
        canvas.drawRect(x + 0, y, x + 0 + xWidth, y + 0 + totalHeight, paint);

        // The bar area is inset one pixel inside the frame on every side.
        x++;
        y++;
        xWidth -= 2;
        totalHeight -= 2;

        int xGap = xWidth / 4;

        PathEffect pe = paint.getPathEffect();
        paint.setPathEffect(dashEffect);
        // The loop runs once and draws a single dashed line at half height.
        for (int i = 1; i < 2; i++) {
            canvas.drawLine(x, y + i * totalHeight * 1.0f / 2, x + xWidth, y + i * totalHeight * 1.0f / 2, paint);
        }

        // The vertical quarter lines are also dashed here; the earlier path effect is restored
        // only after them.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(x + i * xGap, y, x + i * xGap, y + totalHeight, paint);
        }
        paint.setAntiAlias(true);


        float pointPrice = 0;
        float xPos = 0;
        float yPos2 = 0;
        paint.setPathEffect(pe);
        long volume = 0;

        // riseFallColors[1] marks a fall and riseFallColors[0] marks a rise. An unchanged price
        // repeats the previous bar's colour.
        int oldColor = ColorUtils.riseFallColors[1];
        segment.selectRow(initialIndex);
        volume = segment.getVolume2();
        int size = pointCount;
        paint.setStyle(Style.STROKE);
        paint.setColor(ColorUtils.volumeColor);

        // 按与前一点的价格涨跌给成交量柱着色
        for (int i = 0; i < size; i++) {
            segment.selectRow(i);
            if (i == 0) {
                pointPrice = segment.getCurrentPrice();
                // The first bar is compared with the quote's prevClose, which is read here
                // directly, so updateStock must have run before drawing.
                if (quoteSnapshot.getPrevClose() > segment.getCurrentPrice()) {
                    paint.setColor(ColorUtils.riseFallColors[1]);
                    oldColor = ColorUtils.riseFallColors[1];
                } else {
                    paint.setColor(ColorUtils.riseFallColors[0]);
                    oldColor = ColorUtils.riseFallColors[0];
                }
            } else if (pointPrice > segment.getCurrentPrice()) {
                paint.setColor(ColorUtils.riseFallColors[1]);
                oldColor = ColorUtils.riseFallColors[1];
            } else if (pointPrice == segment.getCurrentPrice()) {
                paint.setColor(oldColor);
            } else if (pointPrice < segment.getCurrentPrice()) {
                paint.setColor(ColorUtils.riseFallColors[0]);
                oldColor = ColorUtils.riseFallColors[0];
            }

            volume = segment.getVolume2();
            // Rows with zero volume draw nothing and do not update pointPrice, so the next bar is
            // compared with the last bar that had volume.
            if (volume > 0) {
                xPos = (float) i * xWidth / pointSpan + x;
                // Bar height is proportional to volume. For example, with a maximum of 1000, a
                // volume of 250 and a height of 80, the bar runs from y + 60 to y + 80.
                yPos2 = y + totalHeight * (maxVolume - volume) / maxVolume;
                canvas.drawLine(xPos, yPos2, xPos, y + totalHeight, paint);
                pointPrice = segment.getCurrentPrice();
            }

        }
        paint.setColor(ColorUtils.borderColor);
        // A solid base line is drawn over the feet of the bars.
        canvas.drawLine(x, y + 0 + (totalHeight), x + xWidth, y + 0 + (totalHeight), paint);
    }

    /**
     * Precedence: a stored trend series first, then the kline report when usesKline is set, and
     * otherwise the minute data, which may be null.
     */
    private TimeSegmentResponse getCurrentData() {
        if (trendSeries != null)
            return trendSeries;
        if (usesKline)
            return klineData;
        return minuteData;
    }

}
