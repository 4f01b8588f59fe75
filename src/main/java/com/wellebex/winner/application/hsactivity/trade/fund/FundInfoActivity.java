package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * Shows a paged list for function 7413. Each refresh builds a new request, lets fillPagingParams
 * add the paging fields, and sends it to responseCallback.
 */
public class FundInfoActivity extends TradePagingListActivity {
    
    protected final boolean refreshData() {
        showProgressDialog();
        RecordRequest request = new RecordRequest(103, 7413);
        fillPagingParams(request);
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }
    
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        // Unlike the date screens, tradeMode and extraTitle are set here before
        // super.onWellebexCreate runs.
        tradeMode = 7413;
        extraTitle = "1-21-5-11";
        super.onWellebexCreate(savedInstanceState);
    }
    
}
