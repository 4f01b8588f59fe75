/*
 * Shows a paged list from an AssureStockQuery in the shared trade list screen. refreshData adds
 * the base class's paging parameters before sending the request through the base response
 * callback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.AssureStockQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 担保物标的查询
 * 
 */
public class DanBWBiaoDiChaXunActivity extends TradePagingListActivity {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		AssureStockQuery request = new AssureStockQuery();
		fillPagingParams(request);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-4-4";
		super.onWellebexCreate(savedInstanceState);
		// Assigned after super.onWellebexCreate, so the base setup runs before tradeMode changes.
		this.tradeMode = 714;

	}
}
