package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class DetailCancelDialogListener implements DialogInterface.OnClickListener {

	final FuturesDetailActivity activity;

	DetailCancelDialogListener(FuturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button sends; a blank entrust_no from detailPacket shows a toast,
		// with no progress dialog and no request.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String entrustNo = this.activity.detailPacket.getString("entrust_no");

			if (null == entrustNo || entrustNo.trim().length() <= 0) {
				this.activity.showToast("委托编号为空！");
				return;
			}
			this.activity.showProgressDialog();
			EntrustCancelRequest ecr = new EntrustCancelRequest();
			ecr.setEntrustNo(entrustNo);
			TradeRequests.sendRequestWithFlag(ecr,
					this.activity.handler, false);
		}
	}

}
