/*
 * Entrust query list. refreshData sends an EntrustQueryRequest with action "0", sort direction "1"
 * and market flag "1" to responseCallback, and the base list activity displays the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message.request.EntrustQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 
 * 
 * 委托查询
 */
public class NewthridmarketWeiTuoChaXunActivity extends TradeAbstractListActivity {

	 
	@Override
	protected final boolean refreshData() {
		final EntrustQueryRequest request = new EntrustQueryRequest();
		request.setActionIn("0");
		request.setSortDirection("1");
		request.setMarketFlag("1");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);

		return true;
	}
	 
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		tradeMode = 333;
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-8-7";
		// Runs after setContentView and the base create hook, so the operate header view exists
		// when it is hidden.
		findViewById(R.id.operate).setVisibility(View.GONE);//隐藏操作
	}

}
