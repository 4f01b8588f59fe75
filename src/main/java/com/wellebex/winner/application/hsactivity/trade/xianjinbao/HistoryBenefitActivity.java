/*
 * History income query screen for the cash product, built on the date-range trade screen. It sets
 * the empty-result message and trade mode, and doQuery sends a fund flow request for the dates in
 * the start and end fields.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.trade.request4.FundFlowRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 现金宝历史收益查询
 */
public class HistoryBenefitActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// noRecordMsg and tradeMode are set before super.onWellebexCreate so the base class sees
		// them there; extraTitle is set only afterwards.
		noRecordMsg = "没有成交记录！";
		tradeMode = 28414;
		super.onWellebexCreate(savedInstanceState);
		// extraTitle is assigned only after super.onWellebexCreate has returned.
		extraTitle = "1-21-17-3";
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		// Both dates are sent as they appear in the fields, without any checks.
		String qryStartDate = startDateEdit.getText().toString();
		String qryEndDate = endDateEdit.getText().toString();
		FundFlowRequest request = new FundFlowRequest();
		request.setBeginDate(qryStartDate);
		request.setEndDate(qryEndDate);
		// ofund_type "m" is the same fund type passed by the position and income screen.
		request.putString("ofund_type", "m");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		// Returns true once the request is sent; the reply goes to responseCallback with flag
		// true.
		return true;
	}

}
