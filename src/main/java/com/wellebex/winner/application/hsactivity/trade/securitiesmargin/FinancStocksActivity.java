/*
 * Date-range query screen whose date input row is hidden right after the base setup. Each query
 * still reads the start and end date fields and sends them in a StatementDetailQueryRequest, with
 * the reply returned through responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message.StatementDetailQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class FinancStocksActivity extends TradeWithDateActivity {
	
	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-2-6";
		super.onWellebexCreate(paramBundle);
		// tradeMode is assigned after super.onWellebexCreate, so the base setup runs with whatever
		// value the field held before.
		this.tradeMode = 721;
		dateInput.setVisibility(View.GONE);
	}
	
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		// The date fields are read even though their row is hidden, so the request carries
		// whatever text they hold.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		StatementDetailQueryRequest request = new StatementDetailQueryRequest();
		request.setStartDate(startDate);
		request.setEndDate(endDate);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
}
