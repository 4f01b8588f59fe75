/*
 * Lists code-state records a page at a time: creation sets the list layout and trade mode, and
 * each refresh sends one paged StockRecord query whose reply goes to the shared responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * @ClassName: CodeStateActivity
 * @Description: 代码状态查询
 */
public class CodeStateActivity extends TradePagingListActivity {
    /**
     * Shows the progress dialog before sending, then returns whatever the parent's refreshData
     * returns.
     */
    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        StockRecord request = new StockRecord();
        fillPagingParams(request);
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return super.refreshData();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeMode = 6304;
    }
}
