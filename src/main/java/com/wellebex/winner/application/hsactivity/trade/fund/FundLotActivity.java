/*
 * Lists the user's fund shares. onWellebexCreate sets trade mode 7411, the empty-list message
 * ("You have no fund shares!") and the title key before the base setup runs. refreshData shows a
 * progress dialog and queries fund shares with a null first argument, and the reply goes to the
 * inherited responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class FundLotActivity extends TradeAbstractListActivity {
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryFundShares(null, responseCallback);
		return true;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		noRecordMsg = "您没有基金份额！";
		tradeMode = 7411;
		extraTitle = "1-21-5-6";
		// Mode, empty-list message and title key are all assigned before super.onWellebexCreate
		// runs.
		super.onWellebexCreate(bundle);
	}
}
