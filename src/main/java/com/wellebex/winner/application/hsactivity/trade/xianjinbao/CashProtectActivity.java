/*
 * Trade menu screen that opens the chosen entry's page by class name and passes the entry title as
 * the "title" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class CashProtectActivity extends TradeMainActivity {

	@Override
	protected final void startTradeActivity(String className, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null class name opens no page.
		if (className != null) {
			ActivityNavigator.startPageWithIntent(this, className, intent);
		}
	}
}
