/*
 * Receives response messages for a RepurchaseBuchangView and passes each ResponseEvent payload to
 * the view's static handleBuchangResponse. Messages with no payload, or with a payload of another
 * type, are dropped, and completion does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class BuchangMessageHandler extends DataResponseHandler {
	final RepurchaseBuchangView buchangView;

	BuchangMessageHandler(RepurchaseBuchangView buchangView) {
		this.buchangView = buchangView;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onMessage(Message message) {
		if (message.obj == null) {
			return;
		}

		if (message.obj instanceof ResponseEvent) {
			ResponseEvent responseevent = (ResponseEvent) message.obj;
			RepurchaseBuchangView.handleBuchangResponse(buchangView, responseevent);
			return;
		}
	}
}
