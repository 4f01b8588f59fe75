/*
 * List screen that, on each refresh, shows a progress dialog and sends an AgreementStatusQuery
 * whose reply goes to the inherited responseCallback. The layout and extraTitle are set before
 * super.onWellebexCreate, and tradeMode 407 after it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class CreditStockHolderQueryActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-5-12";
		super.onWellebexCreate(bundle);
		// tradeMode is assigned only after super.onWellebexCreate has run, unlike most screens
		// here.
		tradeMode = 407;
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(new AgreementStatusQuery(), responseCallback, true);
		return true;
	}

}
