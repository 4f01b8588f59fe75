/*
 * This list page loads its records by sending one RecordRequest, built from 118 and 1510, through
 * TradeRequests to the parent's responseCallback, after showing a progress dialog. On resume it
 * reloads only when UserSession.consumePending() returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

/**
 * 项目情况查询
 */
public class StraitProjectInfoActivity extends TradeAbstractListActivity {
    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        RecordRequest request = new RecordRequest(118, 1510);
        // true is returned as soon as the request is sent; the records arrive later through
        // responseCallback.
        TradeRequests.sendTradePacket(responseCallback, request, null);
        return true;
    }

    @Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
        // Set before super.onWellebexCreate so the parent sees this mode while creating.
        tradeMode = 1510;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-34";
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (UserSession.consumePending())
            refreshData();
    }

}
