/*
 * Dialog button listener for the agreement status screen that, once pressed, shows the progress
 * dialog and sends the caller's fund operation request, with the reply going to the screen's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request4.FundOperationRequest;
import com.wellebex.winner.net.TradeRequests;

final class AgreementCancelListener implements DialogInterface.OnClickListener {
	final AgreementStatusActivity activity;
	final FundOperationRequest request;

	AgreementCancelListener(AgreementStatusActivity activity, FundOperationRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		// The request is built before the dialog opens and is sent unchanged, with flag false.
		TradeRequests.sendRequestWithFlag(request, activity.handler, false);
	}
}
