/*
 * Sets up a query screen on the date-based trade query base and hides its date input row. Each
 * query sends an ActionQueryRequest with no parameters, so no date range goes out, and the reply
 * comes back through the inherited responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.message.ActionQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 非交易过户查询
 */
public class FeiJYGHCXActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		// extraTitle and tradeMode are set before super.onWellebexCreate, so they already hold
		// these values while the base setup runs.
		extraTitle = "1-21-9-4-5"; //非交易过户查询
		tradeMode = 713;
		super.onWellebexCreate(paramBundle);
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}
	
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		ActionQueryRequest request = new ActionQueryRequest();
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
}
