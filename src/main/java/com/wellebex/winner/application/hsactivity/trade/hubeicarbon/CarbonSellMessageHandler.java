/*
 * Routes server responses for the sell screen. A non-zero return code goes to the base class's
 * handleResponse, and a zero code goes to the activity's handleOtherMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class CarbonSellMessageHandler extends DataResponseHandler {
	
	final CarbonSellActivity activity;
	
	CarbonSellMessageHandler(CarbonSellActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
	}
	
	@Override
	public final void onMessage(Message message) {
		// The cast throws ClassCastException if obj is not a ResponseEvent.
		ResponseEvent responseevent = (ResponseEvent) message.obj;
		// A message with a null obj is dropped with no callback.
		if (responseevent == null)
			return;
		if (responseevent.getReturnCode() != 0) {
			handleResponse(responseevent);
			return;
		} else {
			activity.handleOtherMessage(responseevent);
			return;
		}
	}
}
