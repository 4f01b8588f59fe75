/*
 * Shows the records from a RecordRequest built with 112 and 731 in the shared trade list screen.
 * refreshData sends it through the base response callback. onWellebexCreate sets the layout, the
 * title key and the trade mode.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class CreditTreatyActivity extends TradeAbstractListActivity {
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// The second argument, 731, is the same value as the tradeMode assigned in
		// onWellebexCreate.
		TradeRequests.sendRequestWithFlag(new RecordRequest(112, 731),
				this.responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-5-3";
		super.onWellebexCreate(savedInstanceState);
		// Assigned after the super call. If this value changes, the second RecordRequest argument
		// must change with it.
		this.tradeMode = 731;
	}
}
