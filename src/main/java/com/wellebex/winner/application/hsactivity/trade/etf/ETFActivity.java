/*
 * Menu page for ETF trading that opens the chosen trade screen through ActivityNavigator, passing
 * the menu title in the "title" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeMenuPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * ETF基金
 */
public class ETFActivity extends TradeMainActivity implements TradeMenuPage {

    /**
     * A null activityId opens nothing; the intent is still built but then dropped.
     */
    @Override
    protected final void startTradeActivity(String activityId, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        if (activityId != null)
            ActivityNavigator.startPageWithIntent(this, activityId, intent);
    }

}
