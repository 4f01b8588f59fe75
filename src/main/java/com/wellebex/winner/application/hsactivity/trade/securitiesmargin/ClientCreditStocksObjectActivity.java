/*
 * Paged list screen with tradeMode 727. On each refresh it shows a progress dialog and sends an
 * ExchangeTypeRequest that carries only the paging fields filled by the base class. The reply goes
 * to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.ExchangeTypeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

public class ClientCreditStocksObjectActivity extends TradePagingListActivity {
	
	@Override
	public void onWellebexCreate(final Bundle bundle) {

		// Layout, title and tradeMode are all assigned before super.onWellebexCreate runs.
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-3-8";
		tradeMode = 727;
		super.onWellebexCreate(bundle);
		
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// No exchange type or other filter is put on the request here, only the paging parameters.
		ExchangeTypeRequest request = new ExchangeTypeRequest();
		fillPagingParams(request);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
	
}
