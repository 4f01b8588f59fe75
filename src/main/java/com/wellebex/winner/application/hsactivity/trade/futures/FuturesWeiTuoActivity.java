package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 期货委托查询的Activity 类继承TradeAbstractListActivity类,列表类型的父类
 */

public class FuturesWeiTuoActivity extends TradeAbstractListActivity {
    /**
     * Static reload flag. onWellebexCreate sets it, and onResume reloads once and clears it; any
     * other screen that sets it forces a reload on the next resume.
     */
    public static boolean needRefresh;

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        TradeRequests.queryTodayEntrusts(responseCallback);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        extraTitle = "2-8-5";
        super.onWellebexCreate(savedInstanceState);
        needRefresh = true;
        tradeMode = 1504;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshData();
            needRefresh = false;
        }
    }
}
