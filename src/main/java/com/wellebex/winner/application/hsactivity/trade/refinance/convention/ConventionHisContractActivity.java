/*
 * Queries historical contracts for the range typed into the start and end date fields. A
 * HisContractRequest is sent, and its reply is delivered to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.core.comm.message.packet.trade.convention.HisContractRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class ConventionHisContractActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// tradeMode and the layout are set before super.onWellebexCreate runs; extraTitle is
		// assigned afterwards.
		tradeMode = 9091;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-22-2-10";
	}
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		// Both date texts go into the request exactly as typed, with no checking or reformatting
		// here.
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		HisContractRequest request = new HisContractRequest();
		request.setBeginDate(beginDate);
		request.setEndDate(endDate);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		// Returns false even though the request has already been sent; the results arrive later
		// through responseCallback.
		return false;
	}

}
