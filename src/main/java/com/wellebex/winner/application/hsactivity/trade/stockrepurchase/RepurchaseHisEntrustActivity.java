/*
 * Entrust history page with a date range: the constructor fixes tradeMode at 7795, and doQuery
 * sends RecordRequest(103, tradeMode) with the two date fields as start_date and end_date,
 * answered through responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 历史委托查询
 */
public class RepurchaseHisEntrustActivity extends TradeWithDateActivity {
    /**
     * 初始化查询类型
     */
    public RepurchaseHisEntrustActivity() {
        tradeMode = 7795;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // noRecordMsg is assigned after the superclass has run its create logic.
        noRecordMsg = "";
    }

    @Override
    protected final boolean doQuery() {
        showProgressDialog();
        String startDate = startDateEdit.getText().toString();
        String endDate = endDateEdit.getText().toString();
        RecordRequest request = new RecordRequest(103, tradeMode);
        // The date text is sent exactly as typed; this method checks neither order nor emptiness.
        request.putString("start_date", startDate);
        request.putString("end_date", endDate);
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }
}
