/*
 * Serves as the margin trading menu screen on TradeMainActivity. startTradeActivity rewrites some
 * page codes and intent extras before ActivityNavigator opens the page. The dialog buttons get new
 * MarginTradeCancelListener and MarginTradeExitListener objects, and the title shows only the more
 * button. On create it queries stock accounts and the client context, each only when the trade
 * session has none cached, with results going to refreshHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.TradeRequests;

/**
 * 
 * 融资融券模块界面
 * 
 */
public class MarginTradeActivity extends TradeMainActivity {

    /**
     * Receives the results of the credit account and credit info queries started in
     * onWellebexCreate.
     */
    private Handler refreshHandler;

    /**
     * The handler is built in the constructor, so it exists before onWellebexCreate sends its
     * queries.
     */
    public MarginTradeActivity() {
        refreshHandler = new MarginTradeResultHandler(this);
    }

    @Override
    protected final void startTradeActivity(String page, String title) {

        Intent intent = new Intent();
        intent.putExtra("title", title);

        if (page != null) {
            // For page 1-21-9-4-1, a config value of 0 or 4 with no session token redirects to
            // page 1-21-9-4-6 with dbw_login true. Any other value, or an existing token, keeps
            // the page and sets dbw true. Example: margin_guarantee_submit 4 with no token opens
            // 1-21-9-4-6.
            if (page.equals("1-21-9-4-1")) {
                int type = WinnerApplication.getInstance().getConfigManager().getInt("margin_guarantee_submit");
                boolean dbw = (type == 0 || type == 4) && WinnerApplication.getInstance().getCacheManager().getTradeSession().getSessionToken() == null;

                if (dbw) {
                    intent.putExtra("dbw_login", true);
                    page = "1-21-9-4-6";
                } else {
                    intent.putExtra("dbw", true);
                }
            } else if (page.equals("1-21-9-4-2")) {
                int type = WinnerApplication.getInstance().getConfigManager().getInt("margin_guarantee_back");
                boolean dbw = (type == 0 || type == 4) && WinnerApplication.getInstance().getCacheManager().getTradeSession().getSessionToken() == null;
                if (dbw) {
                    intent.putExtra("dbw_login", false);
                    page = "1-21-9-4-6";
                } else {
                    intent.putExtra("dbw", false);
                }
            } else if (page.equals("1-21-9-5-13")) {
                intent.putExtra("page_title", "1-21-9-5-13");
            } else if (page.equals("1-21-9-5-5")) {
                intent.putExtra("query_type", "0");
            } else if (page.equals("1-21-9-5-4")) {
                intent.putExtra("query_type", "1");
            }
        }
        // A null page carries only the title extra and is passed on unchanged.
        ActivityNavigator.startPageWithIntent(this, page, intent);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new MarginTradeCancelListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new MarginTradeExitListener(this);
    }

    /**
     * 重写title
     */
    @Override
    protected boolean onCreateTitleView() {
        super.onCreateTitleView();
        popButton.setVisibility(View.GONE);
        stockButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // Each query is skipped when the session already holds its data, so reopening the screen
        // does not repeat it.
        if (WinnerApplication.getInstance().getCacheManager().getTradeSession().getValuesByKey() == null) {
            TradeRequests.queryStockAccounts(refreshHandler, 3);
        }
        if (WinnerApplication.getInstance().getCacheManager().getTradeSession().getClientContext() == null) {
            TradeRequests.queryClientContext(refreshHandler);
        }
    }
}
