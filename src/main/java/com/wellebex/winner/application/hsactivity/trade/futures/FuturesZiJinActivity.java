/*
 * Shows the futures fund query as plain rows. Creation sets the mode, the empty-result message and
 * the title code, then sends the query at once; showResultView turns the returned record into the
 * list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 期货资金查询 类继承TradeAbstractListActivity类,列表类型的父类
 */
public class FuturesZiJinActivity extends TradeAbstractListActivity {

    @Override
    protected final void showResultView(RecordRequest req) {
        // The index is set to 0 before buildPlainRows reads the records.
        req.setIndex(0);
        this.setAdapter(com.wellebex.winner.util.WinnerViews.buildPlainRows(getApplicationContext(), req));
    }

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        // Function number matches the tradeMode set in onWellebexCreate. money_type is sent as an
        // empty string.
        RecordRequest request = new RecordRequest(111, 1508);
        request.putString("money_type", "");
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.winner_detail_activity);
        // tradeMode and noRecordMsg are set before refreshData sends the query.
        this.tradeMode = 1508;
        this.noRecordMsg = "你没有资金信息！";
        this.extraTitle = "2-8-7";
        refreshData();
    }


}
