/*
 * Routes trade responses for the business-delegate screen. Null events are dropped, a non-zero
 * return code goes to the inherited onSuccess, and a zero return code is passed to the activity's
 * handleOtherMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class BusinessDelegateHandler extends DataResponseHandler {

	final BusinessDelegateActivity activity;

	BusinessDelegateHandler(BusinessDelegateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent event = (ResponseEvent) msg.obj;

		if (event == null) {
			return;
		}

		if (event.getReturnCode() != 0) {
			onSuccess(event);
			return;
		}

		activity.handleOtherMessage(event);
	}

	/**
	 * Nothing is done on completion; all work happens per message in onMessage.
	 */
	@Override
	public final void onComplete() {
	}
}
