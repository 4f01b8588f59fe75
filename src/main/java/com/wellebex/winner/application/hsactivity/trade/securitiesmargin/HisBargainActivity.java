/*
 * Overrides the inherited history query so that each query sends a RecordRequest built with 112
 * and 411, carrying start_date and end_date from the date fields. Only the screen with activity id
 * "1-21-9-1-13" also adds query_mode "2" and sends under key "1".
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisBargainActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 历史成交查询
 */
public class HisBargainActivity extends STHisBargainActivity{

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		RecordRequest request = new RecordRequest(112, 411);
		request.putString("start_date", startDate);
		request.putString("end_date", endDate);
		// For every other activity id, the key stays null when it is passed to sendRequestWithKey.
		String key = null;
		
		if (this.getActivityId().equals("1-21-9-1-13")) {
			request.putString("query_mode", "2");
			key = "1";
		}
		TradeRequests.sendRequestWithKey(request, this.responseCallback, key);
		return true;
	}
}
