/*
 * Lists the user's fund registrations on the base list activity, with mode 7414 and an empty-list
 * message saying the user has no fund account.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class FundUsersActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		// The reply goes to the base class's responseCallback, which fills the list.
		showProgressDialog();
		TradeRequests.queryFundRegistrations(responseCallback);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_stocklist_activity);
		// Both fields are set before super.onWellebexCreate runs.
		noRecordMsg = "您没有基金账户！";
		tradeMode = 7414;
		super.onWellebexCreate(icicle);

		extraTitle = "1-21-5-10";
	}
}
