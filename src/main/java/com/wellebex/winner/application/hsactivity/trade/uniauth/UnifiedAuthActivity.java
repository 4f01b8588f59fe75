/*
 * Trade main screen for unified authentication: opens the chosen page with its title as an intent
 * extra, and after the menu items load removes one item depending on a session attribute.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.trade.function.FunctionItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 统一认证主界面
 */
public class UnifiedAuthActivity extends TradeMainActivity {

	@Override
	protected final void startTradeActivity(String activityGroupId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null group id opens nothing and the intent is dropped.
		if (activityGroupId != null) {
			ActivityNavigator.startPageWithIntent(this, activityGroupId, intent);
		}
	}
	
	/**
	 * entrust_safety 不为 "6" 时移除功能项 1-21-20-3
	 */
	@Override
	protected final void onMenuItemsLoaded(ArrayList<FunctionItem> list) {
		if (list == null) {
			return;
		}
		UserSession acc = WinnerApplication.getInstance().getCacheManager().getUserSession();
		String value = acc.getAttributes().get("entrust_safety");
		// A null value also fails this check, so the item is removed in that case too.
		if (!"6".equals(value)) {
			Iterator<FunctionItem> iterator = list.iterator();
			
			FunctionItem functionItem = null;
			
			while(iterator.hasNext()) {
				functionItem = iterator.next();
				
				if (functionItem.getKey().equals("1-21-20-3")) {
					// Removing through the list and leaving the loop at once keeps the iterator
					// from advancing over a modified ArrayList, which would throw
					// ConcurrentModificationException; only the first matching item is removed.
					list.remove(functionItem);
					break;
				}
			}
		}
	}
}
