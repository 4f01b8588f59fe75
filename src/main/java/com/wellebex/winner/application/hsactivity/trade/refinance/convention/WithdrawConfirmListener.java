/*
 * On the dialog's positive button, sends a withdraw request for the current row's refpreapply_id,
 * or shows a data-error toast when that id is null or blank.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

import com.wellebex.sdk.core.packet.base.trade.refinance.WithdrawRequest;
import com.wellebex.winner.net.TradeRequests;

final class WithdrawConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ConventionWithdrawActivity activity;

	WithdrawConfirmListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Any other button does nothing.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The current row is the one WithdrawItemClickListener selected with setIndex; the
			// reply comes back as function 9017.
			String preapply_id = activity.response.getString("refpreapply_id");
			if (preapply_id != null && preapply_id.trim().length() > 0) {
				activity.showProgressDialog();
				WithdrawRequest request = new WithdrawRequest();
				request.setPreapplyId(preapply_id);
				TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
			} else {
				activity.showToast("数据错误！缺少委托号");
			}
		}
	}
}
