/*
 * Date-range query for mode 7752 built on TradeWithDateActivity. doQuery sends the start and end
 * dates exactly as typed, with no format check here, in a RecordRequest(103, 7752).
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.net.TradeRequests;

public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// tradeMode is set before the parent's create, and extraTitle after it.
		tradeMode = 7752;
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-4-23";
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		RecordRequest request = new RecordRequest(103, 7752);
		request.putString("start_date", startDate);
		request.putString("end_date", endDate);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
