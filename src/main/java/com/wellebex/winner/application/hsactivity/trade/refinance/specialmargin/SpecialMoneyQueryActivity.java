/*
 * List screen that shows a progress dialog on each refresh and sends a SimpleRequest whose reply
 * goes to the inherited responseCallback. tradeMode 740 is set before super.onWellebexCreate, and
 * extraTitle after it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.SimpleRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class SpecialMoneyQueryActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 740;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-22-3-3";
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(new SimpleRequest(), responseCallback, true);
		return true;
	}
	

}
