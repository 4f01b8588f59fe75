/*
 * Shows a stock's trade detail in a header view and a ChengjiaomingxiView chart, switching between
 * recent trades (query type 1) and a query from a chosen start time (type 2). requestData sends
 * the request through TradeRequests with the handler. onTickDetail and onTickList take reply
 * packets, bind the current stock and redraw the chart. For time queries, getRowForTime turns the
 * "HH:mm" start text into a row offset across the trading segments. The first request fires when
 * the window attaches; later ones fire on resume and on button taps.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.period.TradingPeriod;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.chart.indicator.TransactionDetailReport;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener {
    /**
     * 1 selects recent trades and 2 a time query; setQueryType keeps it in step with the chart
     * mode.
     */
    private byte queryType;
    private String timeFormat = "HH:mm";
    private boolean timeFilterEnabled = true;
    /**
     * Set by getRowForTime from whether upperLimitFor returned -1; when false, convertMinute only
     * normalizes minutes.
     */
    private boolean timeDataAvailable = true;
    private int tradeDayOffset = 0;
    private int openMinute = 1;
    /**
     * Built on the first getRowForTime call from the security type's trading ranges and reused by
     * later calls.
     */
    private TimeSegments timeSegments;
    ArrayList<Byte> selectedKinds;
    EditText startTimeEdit;
    ChengjiaomingxiView chartView;
    ColligateHeadView headView;
    int pageIndex = 1;
    /**
     * Every TradeRequests call in this class passes this handler to receive the response.
     */
    public Handler handler = new ChengjiaomingxiHandler(this);
    private Button tradeQueryButton;
    private Button recentTradeButton;
    /**
     * Set only after the first request on window attach, so an onResume before then does not send
     * a request of its own.
     */
    private boolean listReady = false;

    /**
     * Visible row count from refreshMenuIds; each request passes this value plus one.
     */
    int startPosition;

    /**
     * Reset to 0 before each time query and sent with it.
     */
    short queryFlag;

    /**
     * When the filter is on and open-time data exists, shifts the minute through getMinuteOffset
     * using the open minute and day offset; otherwise it only normalizes the minute.
     */
    private int convertMinute(int minute) {
        if (this.timeFilterEnabled && this.timeDataAvailable) {
            return StringUtils.getMinuteOffset(minute, this.openMinute, this.tradeDayOffset);
        }
        return StringUtils.normalizeMinutes(minute);
    }

    /**
     * Static bridge giving other classes in this package access to getRowForTime.
     */
    static int rowForTime(ChengjiaomingxiActivity activity, String time) {
        return activity.getRowForTime(time);
    }

    // Converts an "HH:mm" time into the row offset within the trading segments
    private int getRowForTime(String time) {
        int row = 0;
        String[] parts = time.split("\\:");
        int partCount = parts.length;
        // Text that does not split into exactly two parts at ':' gives row 0.
        if (partCount == 2) {
            // For example, "10:15" gives 10 * 60 + 15 = 615.
            int minutes = (Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1]);
            List<TradingPeriod> timeRanges = StockInfoMessage.getInstance().rangesFor(this.currentStock.getSecurity().getType());
            if (timeRanges.size() <= 0) {
                return 0;
            }
            if (this.timeSegments == null) {
                int openTime = StockInfoMessage.getInstance().upperLimitFor(this.currentStock.getSecurity());
                if (-1 != openTime) {
                    this.timeDataAvailable = true;
                    // The packed value splits into hundreds and remainder, e.g. 930 gives 9 * 60 +
                    // 30 = 570.
                    this.openMinute = ((openTime / 100) * 60) + (openTime % 100);
                    this.tradeDayOffset = StockInfoMessage.getInstance().lowerLimitFor(this.currentStock.getSecurity());
                } else {
                    this.timeDataAvailable = false;
                }
                int size = timeRanges.size();
                ArrayList starts = new ArrayList();
                ArrayList ends = new ArrayList();
                for (int i = 0; i < size; i++) {
                    TradingPeriod timeRange = timeRanges.get(i);
                    int startMinute = convertMinute(timeRange.getStart());
                    int endMinute = convertMinute(timeRange.getEnd());
                    Integer segmentStart;
                    if ((timeRange.getStart() < 0 && timeRange.getEnd() > 0) || (timeRange.getStart() < 1440 && timeRange.getEnd() > 1440)) {
                        // a range crossing midnight is split into two segments
                        starts.add(Integer.valueOf(startMinute));
                        ends.add(Integer.valueOf(1440));
                        // The second piece runs from 0 to the converted end, e.g. converted values
                        // 1380 and 60 store 1380–1440 and 0–60.
                        segmentStart = 0;
                    } else {
                        segmentStart = startMinute;
                    }
                    starts.add(segmentStart);
                    ends.add(Integer.valueOf(endMinute));
                }
                this.timeSegments = new TimeSegments(this, starts, ends);
            }
            int segmentCount = this.timeSegments.count;
            if (segmentCount <= 0) {
                return 0;
            }
            // Sum of all segment lengths, used by the single-segment fallback below.
            int xmax = 0;
            for (int a = 0; a < segmentCount; a++) {
                xmax += this.timeSegments.ends[a].intValue() - this.timeSegments.starts[a].intValue();
            }
            int xmin = 0;
            // A time inside a segment maps to minutes past its start plus the lengths of earlier
            // segments plus 1; with segments 570–690 and 780–900, 615 gives 46 and 790 gives 10 +
            // 120 + 1 = 131.
            for (int segment = 0; segment < segmentCount; segment++) {
                int start = this.timeSegments.starts[segment].intValue();
                int end = this.timeSegments.ends[segment].intValue();
                if (minutes >= start && minutes < end) {
                    return (minutes - start) + xmin + 1;
                }
                xmin += end - start;
            }
            if (minutes < this.timeSegments.starts[0].intValue()) {
                return 0;
            }
            // Times in a gap, after the close or exactly on a segment end land here; the scan
            // stops at the first segment whose end is before the time, and wraps to 0 if it passes
            // all of them.
            int segment = 0;
            while (segment < segmentCount && minutes <= this.timeSegments.ends[segment].intValue()) {
                segment++;
            }
            if (segment >= segmentCount) {
                segment = 0;
            }
            // With a single segment this branch is always taken, giving the total length plus 2.
            if (segment == segmentCount - 1) {
                return xmax + 2;
            }
            // Each segment up to the stopping one adds its length plus 2; with the segments above,
            // 720 stops at segment 0 and gives 120 + 2 = 122.
            for (int a = 0; a < segment + 1; a++) {
                row += (this.timeSegments.ends[a].intValue() - this.timeSegments.starts[a].intValue()) + 2;
            }
            return row;
        }
        return row;
    }

    /**
     * Sizes the chart's visible rows as the lines that fit in the view's height times a mode
     * factor: 2 for recent trades, 3 for a time query and 0 otherwise.
     */
    private void refreshMenuIds() {
        if (this.chartView != null) {
            int height = this.chartView.getHeight();
            // A view not yet laid out reports height 0, so the display height is used instead.
            if (height == 0) {
                height = getWindowManager().getDefaultDisplay().getHeight();
            }
            int i = this.queryType == (byte) 1 ? 2 : 0;
            if (this.queryType == (byte) 2) {
                i = 3;
            }
            // For example, height 1200 and line height 40 give 30 lines, so recent trades use 60.
            this.startPosition = i * (height / this.chartView.getLineHeight());
            this.chartView.setVisibleCount(this.startPosition);
        }
    }

    private void setQueryType(byte type) {
        // queryType must be stored before refreshMenuIds, which reads it to pick the factor.
        this.queryType = type;
        this.chartView.setMode(type);
        refreshMenuIds();
    }

    /**
     * Order detail reports go to the chart with true, and transaction detail reports go through
     * onTickList with false; packets that are null or carry no data are dropped.
     */
    static void onTickDetail(ChengjiaomingxiActivity activity, OrderDetailReport packet) {
        if (packet != null && packet.getData() != null) {
            packet.updatePacket(activity.currentStock.getSecurity());
            activity.chartView.bindQuote(activity.currentStock);
            activity.chartView.updateData(packet, activity.currentStock.getSecurity(), true);
            activity.chartView.postInvalidate();
        }
    }

    static void onTickList(ChengjiaomingxiActivity activity, TransactionDetailReport packet) {
        if (packet != null && packet.getData() != null) {
            packet.updatePacket(activity.currentStock.getSecurity());
            activity.chartView.bindQuote(activity.currentStock);
            activity.chartView.updateData(packet, activity.currentStock.getSecurity(), false);
            activity.chartView.postInvalidate();
        }
    }

    /**
     * Shows the progress dialog and sends one request. When isCurrentStockChanged, it refreshes
     * the header from cache and the titles, then uses sendOptionalOrder; otherwise it uses
     * sendOrderWithList with the selected kinds.
     */
    private void requestData() {
        showProgressDialog();
        if (isCurrentStockChanged()) {
            this.headView.refreshFromCache();
            updateTitleViews();
            // Recent trades send -1 for both the row and the flag; time queries clear the chart,
            // reset queryFlag and send the row for the start time text.
            if (this.queryType == (byte) 1) {
                TradeRequests.sendOptionalOrder(this.currentStock.getSecurity(), this.startPosition + 1, this.handler, (short) -1, (short) -1);
                return;
            } else {
                this.chartView.clearAll();
                this.queryFlag = (short) 0;
                TradeRequests.sendOptionalOrder(this.currentStock.getSecurity(), this.startPosition + 1, this.handler, (short) getRowForTime(this.startTimeEdit.getText().toString()), this.queryFlag);
                return;
            }
        }
        if (this.queryType == (byte) 1) {
            TradeRequests.sendOrderWithList(this.currentStock.getSecurity(), this.selectedKinds, this.startPosition + 1, this.handler, (short) -1, (short) -1);
        } else {
            this.chartView.clearAll();
            this.queryFlag = (short) 0;
            TradeRequests.sendOrderWithList(this.currentStock.getSecurity(), this.selectedKinds, this.startPosition + 1, this.handler, (short) getRowForTime(this.startTimeEdit.getText().toString()), this.queryFlag);
        }
    }

    /**
     * Both stock switch directions reopen the tick detail screen for the given quote.
     */
    @Override
    protected final void loadPreviousStock(SecurityQuote securityQuote) {
        PageNavigator.openTickDetail((Context) this, securityQuote);
    }

    @Override
    protected final void loadNextStock(SecurityQuote securityQuote) {
        PageNavigator.openTickDetail((Context) this, securityQuote);
    }

    @Override
    protected final boolean isSwitchEnabled() {
        return false;
    }

    @Override
    protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return new TimeSetListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestData();
        this.listReady = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.BTN_recent_trade_detail) {
            setQueryType((byte) 1);
            requestData();
        } else if (id == R.id.BTN_trade_detail_query) {
            setQueryType((byte) 2);
            requestData();
        } else if (id == R.id.ET_start_time) {
            // The tapped field is kept in clickedEdit before the time dialog opens.
            this.clickedEdit = (EditText) view;
            showDialog(DIALOG_TIME);
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        setContentView(R.layout.quote_tick_activity);
        this.headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        this.chartView = (ChengjiaomingxiView) findViewById(R.id.chengjiaogmingxi_view);
        this.startTimeEdit = (EditText) findViewById(R.id.ET_start_time);
        this.startTimeEdit.setOnClickListener(this);
        // TYPE_NULL prevents typing, so the time changes only through the click handler's
        // dialog.
        this.startTimeEdit.setInputType(InputType.TYPE_NULL);
        // The field starts at the first trading range's start minute, or 00:00 when there are no
        // ranges.
        short firstTrade = 0;
        if (StockInfoMessage.getInstance().rangesFor(this.currentStock.getSecurityId()).size() > 0) {
            firstTrade = StockInfoMessage.getInstance().rangesFor(this.currentStock.getSecurityId()).get(0).getStart();
        }
        int hours = firstTrade / 60;
        int minutes = firstTrade % 60;
        // Each part is zero padded, e.g. 570 minutes gives 9 and 30, shown as 09:30.
        this.startTimeEdit.setText(new StringBuilder(String.valueOf(hours < 10 ? "0" + hours : Integer.valueOf(hours))).append(":").append(minutes < 10 ? "0" + minutes : Integer.valueOf(minutes)).toString());
        this.tradeQueryButton = (Button) findViewById(R.id.BTN_trade_detail_query);
        this.recentTradeButton = (Button) findViewById(R.id.BTN_recent_trade_detail);
        this.tradeQueryButton.setOnClickListener(this);
        this.recentTradeButton.setOnClickListener(this);
        // Starts in recent-trades mode, which also sizes the chart's visible rows.
        setQueryType((byte) 1);
        initGestureDetector();
        this.chartView.setOnTouchListener(new TouchListener(this));
        this.chartView.setListener(new ChengjiaomingxiStepListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.headView.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The kind list is rebuilt on every resume, and it is filled from the header's field ids
        // for the current stock only once the header view exists.
        this.selectedKinds = new ArrayList();
        if (this.headView != null) {
            ColligateHeadView.addFieldIds(this.currentStock, this.selectedKinds);
        }
        if (this.listReady) {
            requestData();
        }
        this.chartView.setPeriod(getIntent().getIntExtra("per_hand", 0));
    }
}
