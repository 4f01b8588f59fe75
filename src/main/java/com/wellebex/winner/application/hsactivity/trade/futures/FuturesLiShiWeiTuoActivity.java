/*
 * Queries historical futures entrusts between two dates: doQuery sends a function 1505 request
 * with the text of the base class's start and end date fields, and tradeMode is set to the same
 * id.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 期货历史委托
 */
public class FuturesLiShiWeiTuoActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		extraTitle = "2-8-9";
		super.onWellebexCreate(savedInstanceState);
		tradeMode = 1505;
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		// The field text is sent as is; nothing here checks its format or that the start date
		// comes before the end date.
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		RecordRequest reqAction = new RecordRequest(
				111, 1505);
		reqAction.putString("begin_date", beginDate);
		reqAction.putString("end_date", endDate);

		// Sent with the flag set to true, like the other list queries in these screens.
		TradeRequests
				.sendRequestWithFlag(reqAction, responseCallback, true);
		return true;
	}
}
