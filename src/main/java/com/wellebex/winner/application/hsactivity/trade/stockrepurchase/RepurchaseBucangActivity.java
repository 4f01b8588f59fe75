/*
 * Lists the results of a contract query of type "32" in a TradeListActivity, with row buttons
 * handled by RepurchaseBucangItemClickListener. refreshData shows progress, sends the query
 * through responseCallback under key "01" and returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class RepurchaseBucangActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    private View.OnClickListener clickListener;

    @Override
    public final String getExtraInfo() {
        return "补仓";
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        // Query type "32" is sent with empty begin and end dates, so no date range is applied by
        // this page.
        CreditContractQuery request = new CreditContractQuery();
        request.setQueryType("32");
        request.setBeginDate("");
        request.setEndDate("");

        TradeRequests.sendRequestWithKey(request, responseCallback,"01");
        return true;
    }

    @Override
    public final View.OnClickListener getButtonListener() {
        // The listener is created on first call and the same instance is returned afterwards.
        if (clickListener == null) {
            clickListener = new RepurchaseBucangItemClickListener(this);
        }
        return clickListener;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Page id and no-record text are set before super.onWellebexCreate; extraTitle and
        // useSixTradeButtons are set after it.
        tradeMode = 7786;
        noRecordMsg = "";
        // The layout is set here, ahead of super.onWellebexCreate.
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-4-5";
        useSixTradeButtons = true;
    }
}
