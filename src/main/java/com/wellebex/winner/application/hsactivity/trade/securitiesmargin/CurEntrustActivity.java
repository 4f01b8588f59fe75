/*
 * Reuses the parent today-entrust screen and overrides only refreshData, which shows progress and
 * calls TradeRequests.queryStockTodayEntrusts with the response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.net.TradeRequests;

public class CurEntrustActivity extends STTodayEntrustActivity {
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryStockTodayEntrusts(this.responseCallback);
		return true;
	}
}
