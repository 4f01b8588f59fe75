/*
 * Paged list screen that, on each refresh, shows a progress dialog and sends an
 * ExchangeTypeRequest2 carrying the base class's paging fields from fillPagingParams. The reply
 * goes to responseCallback. tradeMode 741 is set before super.onWellebexCreate, and extraTitle
 * after it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.ExchangeTypeRequest2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

public class SpecialStockQueryActivity extends TradePagingListActivity {

	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 741;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-22-3-4";
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		ExchangeTypeRequest2 request = new ExchangeTypeRequest2();
		fillPagingParams(request);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}

}
