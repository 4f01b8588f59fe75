/*
 * Sends one fixed entrust order when the confirmation dialog's button is clicked. Every order
 * field is a constant except the stock account, which is read from the current session's cached
 * values under key "1". The activity's OK button is re-enabled on both the send path and the
 * failure path.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

final class AssignTradeConfirmListener implements DialogInterface.OnClickListener {
	final AssignTradeActivity activity;

	AssignTradeConfirmListener(AssignTradeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int step) {
		dialog.dismiss();
		this.activity.showProgressDialog();
		Handler handler = this.activity.handler;
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setStockCode("799999");
		request.setEntrustAmount("1");
		request.setEntrustPrice("1");
		request.setEntrustBs("1");
		request.setEntrustProp("6");
		request.setExchangeType("1");
		try {
			// Any exception in this lookup chain aborts before sending: a missing session, no "1"
			// key or an empty list. The progress dialog is then closed, a toast is shown and the
			// button is re-enabled.
			request.setStockAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getValuesByKey().get("1").get(0));
		} catch (Exception e) {
			this.activity.dismissProgressDialog();
			StringUtils.showToast("股东账号异常");
			this.activity.okButton.setEnabled(true);
			return;
		}
		// The reply is delivered to the activity's handler, and the button is re-enabled right
		// after sending rather than when that reply arrives.
		TradeRequests.sendRequestWithFlag(request, handler, false);
		this.activity.okButton.setEnabled(true);
	}
}
