/*
 * Opens the page for a menu entry by building an Intent that carries the title and handing it to
 * ActivityNavigator. For 1-21-6-1 it also adds key_bank true, for 1-21-6-2 key_bank false, and for
 * those two and 1-21-6-4 a matching fromActivity tag. A null viewId returns without navigating.
 */
package com.wellebex.winner.application.hsactivity.trade.bank;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class BankTradeActivity extends TradeMainActivity {
	
	@Override
	protected final void startTradeActivity(String viewId, String pageTitle) {
		Intent intent = new Intent();
		intent.putExtra("title", pageTitle);
		if (viewId == null) {
			return;
		}
		if (viewId.equals("1-21-6-1")) {
			intent.putExtra("key_bank", true);
			intent.putExtra("fromActivity", "1-21-6-1");
		} else if (viewId.equals("1-21-6-2")) {
			intent.putExtra("key_bank", false);
			intent.putExtra("fromActivity", "1-21-6-2");
		} else if (viewId.equals("1-21-6-4")) {
			intent.putExtra("fromActivity", "1-21-6-4");
		}
		
		ActivityNavigator.startPageWithIntent(this, viewId, intent);
	}
}
