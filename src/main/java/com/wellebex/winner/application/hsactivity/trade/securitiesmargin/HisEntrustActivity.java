/*
 * Overrides the inherited history query so that each query sends a RecordRequest built with 112
 * and 421. The request carries start_date and end_date read as text from the two date fields and
 * goes out through the flag-based send with true.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisEntrustActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 历史委托查询
 */
public class HisEntrustActivity extends STHisEntrustActivity{

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		RecordRequest request = new RecordRequest(112, 421);
		request.putString("start_date", startDate);
		request.putString("end_date", endDate);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
}
