/*
 * Repurchase screen with a summary header and a list that switches among MODE_CALENDAR,
 * MODE_DETAIL and MODE_ISINSURANCE queries. onClick sets queryMode before each requestData call,
 * and queryHistory, createAdapter and renderData all branch on that field, so it is the state they
 * share. createRequestPacket checks the date fields, clears the list through renderData(null) and
 * then asks queryHistory for the packet of the current mode. The summary figures travel
 * separately: queryData sends the request and dispatchOtherEvent fills the four header views from
 * the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.trade.credit.request.DebitSummaryResponse;
import com.wellebex.trade.credit.request.ExchangeTypeRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseCalendarAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.StockRepurchaseDateItems;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyRepurchaseActivity extends WinnerTradeHistroyPage implements View.OnClickListener {

    /**
     * 日历
     */
    private final static int MODE_CALENDAR = 1;

    /**
     * 明细
     */
    private final static int MODE_DETAIL = 2;

    /**
     * 已了结
     */
    private final static int MODE_ISINSURANCE = 3;

    private TextView totalPrincipalView;//总本金
    private TextView totalInterestView;//总利息
    private TextView repaidInterestView;//已结利息
    private TextView unpaidInterestView;//未结利息

    private Button calendarButton;//日历
    private Button detailButton;//明细
    private Button medicalButton;//已了结

    /**
     * Starts in calendar mode, so the first requestData in onWellebexCreate loads the calendar.
     */
    private int queryMode = MODE_CALENDAR;//当前查询模式：日历，明细，已了结

    /**
     * Starts true and is cleared only by the detail button, after its requestData call; any
     * MODE_DETAIL packet built while it is true sends empty back dates instead of the edit-field
     * text, and MODE_ISINSURANCE never reads it.
     */
    private boolean useDefaultDates = true;//是否使用默认日期

    /**
     * 子方法实现该函数以发送请求
     */
    @Override
    protected final DatasetPacket queryHistory(String startDate, String endDate) {
        // Each branch highlights its own button, resets the other two, sets the calendar tip
        // visibility and shows progress before building its packet.
        if (MODE_CALENDAR == queryMode) {//日历
            calendarButton.setBackgroundResource(R.drawable.repurchase_btn_select);
            detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            medicalButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            showProgressDialog();
            findViewById(R.id.cal_tips).setVisibility(View.VISIBLE);
            // The calendar request carries no dates, so startDate and endDate are ignored in this
            // mode.
            return new ExchangeTypeRequest();
        } else if (MODE_DETAIL == queryMode) {//明细
            detailButton.setBackgroundResource(R.drawable.repurchase_btn_select);
            calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            medicalButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            findViewById(R.id.cal_tips).setVisibility(View.GONE);
            showProgressDialog();
            CreditContractQuery request = new CreditContractQuery();
            // MODE_DETAIL uses query type "33" with empty begin and end dates; only the back-date
            // pair can carry the caller's dates.
            request.setQueryType("33");
            request.setBeginDate("");
            request.setEndDate("");
            if (useDefaultDates) {
                request.setBackBeginDate("");
                request.setBackEndDate("");
            } else {
                request.setBackBeginDate(startDate);
                request.setBackEndDate(endDate);
            }

            return request;
        } else if (MODE_ISINSURANCE == queryMode) {//已了结
            medicalButton.setBackgroundResource(R.drawable.repurchase_btn_select);
            detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
            findViewById(R.id.cal_tips).setVisibility(View.GONE);
            showProgressDialog();
            CreditContractQuery request = new CreditContractQuery();
            // MODE_ISINSURANCE uses type "2" and passes the given dates as the back-date range
            // whatever useDefaultDates holds.
            request.setQueryType("2");
            request.setBeginDate("");
            request.setEndDate("");
            request.setBackBeginDate(startDate);
            request.setBackEndDate(endDate);
            return request;
        }
        // Reached only if queryMode holds none of the three constants; onClick assigns only those
        // three.
        return null;
    }

    /**
     * 子方法实现该函数以创建列表adapter
     */
    @Override
    protected final SixInfoBaseAdapter createAdapter() {
        // Calendar mode gets RepurchaseCalendarAdapter, and both other modes share
        // StockRepurchaseDateItems; each is built with "date_back", the same string
        // getRequestHandler returns.
        if (MODE_CALENDAR == queryMode) {//日历
            return new RepurchaseCalendarAdapter(this, "date_back");
        } else//明细
            return new StockRepurchaseDateItems(this, "date_back");
    }

    @Override
    protected final void renderData(RecordRequest request) {
        // The adapter is dropped on every call, so the calendar branch always builds a fresh one
        // and the other modes reach super.renderData with listAdapter already null.
        listAdapter = null;
        if (MODE_CALENDAR == queryMode) {//日历
            // itemPositions is created once with room for six and afterwards emptied rather than
            // reallocated, then handed to setData.
            if (itemPositions == null)
                itemPositions = new ArrayList<Integer>(6);
            else
                itemPositions.clear();

            // A null request, which createRequestPacket passes before each query, does nothing
            // here beyond nulling listAdapter.
            if (request != null) {
                // A negative record count stops with a toast before titles or adapter are touched.
                if (request.getRecordCount() < 0) {
                    showToast("无标题");
                    return;
                }
                // Missing second-row title indexes only raise a toast and rendering continues;
                // when they are present the titles become two columns and the third is hidden.
                if (request.getSecondRowTitledIndexes() == null) {
                    showToast("标题信息返回异常");
                } else {
                    titleViews[0].setText("变动原因");
                    titleViews[1].setText("预估出账金额");
                    titleViews[2].setVisibility(View.GONE);
                }

                if (listAdapter == null) {
                    listAdapter = createAdapter();
                    listView.setAdapter(listAdapter);
                }

                int rows = request.getRecordCount();
                // With zero records the adapter just created is detached again, so the list shows
                // empty rather than the previous rows.
                if (rows == 0) {
                    showToast("无记录");
                    listAdapter = null;
                    listView.setAdapter(null);
                    return;
                }

                listAdapter.setData(request, itemPositions);
                listAdapter.notifyDataSetChanged();
            }
        } else {
            super.renderData(request);
        }
    }


    @Override
    protected final void dispatchOtherEvent(ResponseEvent event) {
        int functionId = event.getFunctionId();
        byte[] data = event.getMessageBody();

        // Events without a body are dropped before the function id is checked.
        if (data == null)
            return;

        // Only function id 28540 is handled here; its body is decoded by DebitSummaryResponse to
        // fill the four summary views.
        if (28540 == functionId) {
            DebitSummaryResponse response = new DebitSummaryResponse(data);
            totalPrincipalView.setText(response.getTotalDebit());
            totalInterestView.setText(response.getInterestDebit());
            repaidInterestView.setText(response.getSettleUnreInterest());
            // Unpaid interest is interest debit minus the settled figure, computed with BigDecimal
            // on trimmed strings: " 120.50" and "20.25" give 100.25, printed without exponent by
            // toPlainString; a blank or non-numeric field throws NumberFormatException.
            BigDecimal unpaid = new BigDecimal(response.getInterestDebit().trim()).subtract(new BigDecimal(response.getSettleUnreInterest().trim()));
            unpaidInterestView.setText(unpaid.toPlainString());
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.my_purchase_activity;
    }

    @Override
    protected final DatasetPacket createRequestPacket() {
        // Both edit fields must exist; otherwise progress is closed and no packet is returned.
        if (startEdit != null && endEdit != null) {
            String startDateStr = startEdit.getText().toString();
            String endDateStr = endEdit.getText().toString();
            // The order check runs only when both fields hold text and compares them as integers,
            // so text "15" to "10" is refused with a toast, while non-digit text makes
            // Integer.parseInt throw.
            if (!TextUtils.isEmpty(startDateStr) && !TextUtils.isEmpty(endDateStr)) {
                int startDate = Integer.parseInt(startDateStr);
                int endDate = Integer.parseInt(endDateStr);
                if (endDate < startDate) {
                    showToast("截止时间不能早于起始时间！");
                    dismissProgressDialog();
                    return null;
                }
            }
            // The list is cleared before the new packet is built, and the edit text is passed on
            // even when one field is empty.
            renderData(null);
            return queryHistory(startDateStr, endDateStr);
        } else {
            dismissProgressDialog();
            return null;
        }
    }

    @Override
    protected final String getRequestHandler() {
        return "date_back";
    }

    /**
     * 查询总本金和总利息等
     */
    public final void queryData() {
        showProgressDialog();
        // The reply is expected in dispatchOtherEvent, which decodes function id 28540 with the
        // same DebitSummaryResponse class.
        TradeRequests.sendRequestWithFlag(new DebitSummaryResponse(), mHandler,false);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The calendar mode hides the date row because its request carries no dates.
            case R.id.rili_btn://日历
                queryMode = MODE_CALENDAR;
                findViewById(R.id.date_row).setVisibility(View.GONE);
                showProgressDialog();
                requestData();
                break;
            // Both date fields are emptied before the request, so its order check is skipped;
            // useDefaultDates is cleared only afterwards, so it governs later MODE_DETAIL queries.
            case R.id.mingxi_btn://明细
                queryMode = MODE_DETAIL;
                findViewById(R.id.date_row).setVisibility(View.VISIBLE);
                showProgressDialog();
                startEdit.setText("");
                endEdit.setText("");
                requestData();
                useDefaultDates = false;
                break;
            // The date fields get StringUtils' default range before the request, so this mode's
            // back dates come from that range.
            case R.id.yiliaojie_btn://已了结
                queryMode = MODE_ISINSURANCE;
                findViewById(R.id.date_row).setVisibility(View.VISIBLE);
                showProgressDialog();
                StringUtils.setDefaultDateRange(startEdit, endEdit);
                requestData();
                break;
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The views must be bound before the first queries below, because queryHistory sets
        // backgrounds on the three buttons and the summary reply writes the four text views.
        totalPrincipalView = (TextView) findViewById(R.id.zongbenjin_tv);
        totalInterestView = (TextView) findViewById(R.id.zonglixi_tv);
        repaidInterestView = (TextView) findViewById(R.id.yijielixi_tv);
        unpaidInterestView = (TextView) findViewById(R.id.weijielixi_tv);

        calendarButton = (Button) findViewById(R.id.rili_btn);
        detailButton = (Button) findViewById(R.id.mingxi_btn);
        medicalButton = (Button) findViewById(R.id.yiliaojie_btn);

        calendarButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        medicalButton.setOnClickListener(this);

        // The summary and calendar queries are both sent at startup; the calendar takes no dates.
        findViewById(R.id.date_row).setVisibility(View.GONE);
        queryData();//查询总本金等
        requestData();//查询日历
    }
}
