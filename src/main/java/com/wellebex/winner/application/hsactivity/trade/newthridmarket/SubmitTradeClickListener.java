/*
 * Button handler that starts one fund query. It returns if protocolRequested is already set;
 * otherwise it marks it, shows progress and sends the query to the activity's response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.winner.net.TradeRequests;

final class SubmitTradeClickListener implements View.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	SubmitTradeClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.protocolRequested) {
			return;
		}
		NewthridmarketConfirmBuySellActivity.markProtocolRequested(activity);
		activity.showProgressDialog();
		String moneyId = "";
		// entrustType IB queries with "6S" and IS with "6B"; any other type sends an empty id.
		if(activity.entrustType == TradeType.IB)
			moneyId = "6S";
		else if(activity.entrustType == TradeType.IS)
			moneyId = "6B";
		TradeRequests.sendFundQueryFlagged("", moneyId, activity.responseHandler,
				false);

	}

}
