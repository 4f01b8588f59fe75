package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.query.ShortSellStockQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.net.TradeRequests;

public class ConventionContractActivity extends TradePagingListActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// tradeMode and the layout are set before super.onWellebexCreate runs, so both are in place
		// during it; extraTitle is assigned only afterwards.
		tradeMode = 9019;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-22-2-8";
	}

	@Override
	protected final boolean refreshData() {
		// The dialog opens before the request goes out; fillPagingParams adds the paging fields to
		// the list request.
		showProgressDialog();
		ShortSellStockQuery request = new ShortSellStockQuery();
		fillPagingParams(request);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}

}
