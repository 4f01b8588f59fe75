/*
 * Reuses STMoneyActivity under the rr_cxzj title. Each refresh shows a progress dialog, sends a
 * money query answered through responseCallback, and returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.net.TradeRequests;

public class MoneyActivity extends STMoneyActivity {
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cxzj);
	}
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryMoney(responseCallback);
		return true;
	}
}
