/*
 * Positive-button listener for the agreement submit confirmation. It shows the progress dialog and
 * sends the request prepared by the caller, so the reply reaches the agreement screen's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request4.FundOperationRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 接受协议提交确定后的处理
 */
final class AgreementSubmitListener implements DialogInterface.OnClickListener {
	final AgreementStatusActivity activity;
	final FundOperationRequest request;

	AgreementSubmitListener(AgreementStatusActivity activity, FundOperationRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 提交设定
		activity.showProgressDialog();
		// Nothing is read from the dialog; all values are fixed in the request beforehand.
		TradeRequests.sendRequestWithFlag(request, activity.handler, false);
	}
}
