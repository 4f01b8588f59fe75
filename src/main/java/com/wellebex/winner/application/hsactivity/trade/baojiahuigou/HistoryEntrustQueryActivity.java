/*
 * Queries entrust history over the range typed into startDateEdit and endDateEdit, always sending
 * both dates in a DateRangeQueryRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.trade.packet.stock.DateRangeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class HistoryEntrustQueryActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		extraTitle = "1-21-11-9";
		tradeMode = 7750;
		super.onWellebexCreate(paramBundle);
		// These are assigned after the parent setup, so they replace whatever it set: there is no
		// date field, and a HistoryEntrustDateAdapter serves as the info view.
		dateField = null;
		infoView = new HistoryEntrustDateAdapter(this);
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		DateRangeQueryRequest request = new DateRangeQueryRequest();
		request.setBeginDate(startDate);
		request.setEndDate(endDate);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
