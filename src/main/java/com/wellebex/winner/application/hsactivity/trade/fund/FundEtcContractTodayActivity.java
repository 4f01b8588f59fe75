/*
 * Shows the trade mode 7439 list and refreshes it with sendSimpleFlag(true) through
 * responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class FundEtcContractTodayActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        TradeRequests.sendSimpleFlag(true, responseCallback);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        // tradeMode is set before super.onWellebexCreate and extraTitle after it.
        tradeMode = 7439;
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-15-3";
    }


}
