/*
 * Reply handler for BondRepurchaseActivity that sorts each message three ways: a missing reply, a
 * failed reply, or a success that is passed to the activity's dispatch.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class BondRepurchaseActivityHandler extends DataResponseHandler {
	final BondRepurchaseActivity activity;
	
	BondRepurchaseActivityHandler(BondRepurchaseActivity bondRepurchaseActivity) {
		activity = bondRepurchaseActivity;
	}

	@Override
	public final void onComplete() {
		if (activity.isProgressDialogShowing()) {
			activity.dismissProgressDialog();
		}
		if (!activity.isOkEnabled()) {
			activity.setOkEnabled(true);
		}
	}

	@Override
	public final void onMessage(Message message) {
        ResponseEvent response = (ResponseEvent) message.obj;
		// A message without a response object still ends the wait, dismissing progress and
		// re-enabling OK.
		if (response == null) {
			onComplete();
			return;
		}
		// Any non-zero return code counts as a failure, whatever the function.
		if (response.getReturnCode() != 0) {
			onError(response);
			return;
		}
		// The enable-amount and position replies go to the page's own dispatch.
		activity.dispatchMessage(response);
	}
	
	@Override
	protected final void onError(ResponseEvent response) {
		// Function 301 failures skip both the toast and onComplete, so the progress dialog and OK
		// button are left untouched.
		if (response.getFunctionId() != 301) {
			new DatasetPacket(response.getMessageBody()).getErrorInfo();
			response.getErrorNo();
			activity.showToastUnlessNull(response.getErrorInfo());
			onComplete();
		}
	}
}
