/*
 * Date-range query that sends a RecordRequest built with 112 and the current tradeMode, so the
 * mode set at creation and the request's number are one value. start_date and end_date come from
 * the date fields.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 资金流水查询
 */
public class MarginFundFlowActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		// noRecordMsg and tradeMode are set before super.onWellebexCreate, so they are in place
		// while the base setup runs.
		noRecordMsg = "没有流水记录！";
		tradeMode = 412;
		super.onWellebexCreate(paramBundle);
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();

		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		// With tradeMode 412 from onWellebexCreate, this builds RecordRequest(112, 412); changing
		// tradeMode changes the request too.
		RecordRequest request = new RecordRequest(112, this.tradeMode);
		request.putString("start_date", startDate);
		request.putString("end_date", endDate);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
