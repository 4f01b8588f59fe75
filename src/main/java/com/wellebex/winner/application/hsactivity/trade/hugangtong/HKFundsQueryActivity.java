/*
 * Queries the balance once: refreshData sends a BalanceQueryReply with tradeMode 7767 and does
 * nothing while a response is already held.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.trade.request2.BalanceQueryReply;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.net.TradeRequests;

public class HKFundsQueryActivity extends STMoneyActivity
{
	@Override
	protected final boolean refreshData() {
		if (response != null) {
			return false;
		}
		showProgressDialog();
		tradeMode = 7767;
		TradeRequests.sendRequestWithFlag(new BalanceQueryReply(), responseCallback, true);
		return true;
	}
}
