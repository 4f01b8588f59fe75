/*
 * Positive-button listener for the reserve position confirmation dialog. It keeps the
 * FundExpiryRequest built before the dialog was shown, and on confirm it shows the progress dialog
 * and sends that request to the activity's requestHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request4.FundExpiryRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 预约留仓确认对话框监听类
 */
final class ReserveConfirmDialogListener implements DialogInterface.OnClickListener {
	/**
	 * 预约留仓设置界面
	 */
	final FundsReservePositionSetActivity activity;
	/**
	 * 交易请求类
	 */
	final FundExpiryRequest request;

	/**
	 * 预约留仓确认对话框监听类
	 * @param activity 预约留仓设置界面
	 * @param request 交易请求类
	 */
	ReserveConfirmDialogListener(FundsReservePositionSetActivity activity, FundExpiryRequest request) {
		this.activity = activity;
		this.request = request;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The progress dialog is shown before the request is sent, so it is already up when the
		// reply handler dismisses it.
		this.activity.showProgressDialog();
		TradeRequests.sendRequestWithFlag(this.request, activity.requestHandler, false);
	}
}
