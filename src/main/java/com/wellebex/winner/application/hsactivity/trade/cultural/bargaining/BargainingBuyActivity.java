/*
 * Opens the trade page for a given id through the navigator, passing the entry title as the Intent
 * extra "title".
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class BargainingBuyActivity extends TradeMainActivity{

	@Override
	protected final void startTradeActivity(String id, String title) {
		Intent intent = new Intent();
        intent.putExtra("title", title);
        // With a null id the Intent is built but nothing is started.
        if(id != null){
        	ActivityNavigator.startPageWithIntent(this, id, intent);
        }
	}

}
