/*
 * Queries records between the start and end dates typed on the TradeWithDateActivity screen,
 * sending record request 112/412 with its reply going to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class MoneyFlowActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		// extraTitle is set before super.onWellebexCreate, while tradeMode is set after it.
		extraTitle = "1-21-9-5-16";
		super.onWellebexCreate(bundle);
		
		tradeMode = 412;
	}

	/**
	 * 重载页面查询操作。
	 * 
	 */
	@Override
	protected final boolean doQuery() {
		// The dates go out as typed, with no format check. Unlike UnFinishContractQueryActivity's
		// doQuery, this one shows no progress dialog and returns false.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		RecordRequest request = new RecordRequest(
				112, 412);
		request.putString("start_date", startDate);
		request.putString("end_date", endDate);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return false;
	}
}
