/*
 * Confirms an order cancellation. On the positive button it reads entrust_no from the current row
 * of resultSet and shows a toast if that value is null or blank. Otherwise it shows progress and
 * sends a cancel request whose reply goes to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelEntrustDialogListener implements DialogInterface.OnClickListener {

	final FuturesChaCheWeiTuo activity;

	CancelEntrustDialogListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Other buttons close without action.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String entrustNo = this.activity.resultSet.getString("entrust_no");

			if (null == entrustNo || entrustNo.trim().length() <= 0) {
				this.activity.showToast("委托编号为空！");
				return;
			}
			this.activity.showProgressDialog();
			EntrustCancelRequest request = new EntrustCancelRequest();
			request.setEntrustNo(entrustNo);
			TradeRequests.sendRequestWithFlag(request,
					this.activity.responseCallback, false);
		}
	}

}
