/*
 * On dialog confirmation, builds a fund code request from the cash query response's current row
 * and sends it, with the reply going to the screen's response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request4.FundCodeRequest;
import com.wellebex.winner.net.TradeRequests;

final class CashQueryRedeemListener implements DialogInterface.OnClickListener {
	final CashQueryActivity activity;

	CashQueryRedeemListener(CashQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundCodeRequest request = new FundCodeRequest();
		// These fields come from the row chosen by setIndex when the item was tapped, so all four
		// belong to the same row.
		request.setFundCompany(activity.response.getString("fund_company"));
		request.setFundCode(activity.response.getString("fund_code"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setTransAccount(activity.response.getString("trans_account"));
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
	}
}
