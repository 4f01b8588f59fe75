/*
 * Sends the reservation cancel request after confirmation, using the date held by the click
 * listener that created it.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request4.StockCodeRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelReserveConfirmListener implements DialogInterface.OnClickListener {
	final CancelReserveClickListener clickListener;

	CancelReserveConfirmListener(CancelReserveClickListener cancel) {
		clickListener = cancel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		clickListener.activity.showProgressDialog();
		StockCodeRequest request = new StockCodeRequest();
		// The product code comes from the activity's shared field, which the adapter overwrites
		// each time it binds a row.
		request.setStockCode(clickListener.activity.selectedProductCode);
		request.putString("valid_date", clickListener.validDate);
		// The returned id replaces the activity's requestId, and the reply goes to resultHandler.
		clickListener.activity.requestId = TradeRequests.sendRequestWithFlag(request,
				clickListener.activity.resultHandler, false);
	}
}
