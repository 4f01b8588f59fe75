/*
 * Extends STWithdrawActivity. Each refresh shows progress and sends a query by trade type, and
 * getItemClass makes every row a SixInfoButtonViewBsName view.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.net.TradeRequests;

public class WithdrawActivity extends STWithdrawActivity {
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryByTradeType(responseCallback);
		return true;
	}

	@Override
	protected final Class<SixInfoButtonViewBsName> getItemClass() {
		return SixInfoButtonViewBsName.class;
	}
}
