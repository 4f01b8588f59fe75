/*
 * Lists the rows returned by a ReturnAmountQuery in the shared trade list screen. The page title
 * comes from the launching intent when present, and refreshData sends the query through the base
 * class's response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.ReturnAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 融资标的股
 */
public class CreditStocksActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(new ReturnAmountQuery(), this.responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		extraTitle = getIntent().getStringExtra("page_title");
		// When the intent has no "page_title", or it is empty, a fixed title key is used instead.
		if(StringUtils.isEmpty(extraTitle)) {
			extraTitle = "1-21-9-3-6";
		}
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		// This is assigned after super.onWellebexCreate, so the base setup runs before tradeMode
		// changes.
		this.tradeMode = 722;

	}

}
