/*
 * Trade menu activity that opens a chosen page by id and passes the given title as the "title"
 * extra on the launch intent.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class STAdequacyActivity extends TradeMainActivity {
    @Override
    protected final void startTradeActivity(String pageId, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        ActivityNavigator.startPageWithIntent(this, pageId, intent);
    }
}
