/*
 * Receives response messages for a RepurchaseNormalView and hands each ResponseEvent payload to
 * the view's static handleNormalResponse. Messages without a payload or with another payload type
 * are ignored, and completion does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class NormalMessageHandler extends DataResponseHandler {
	final RepurchaseNormalView normalView;

	NormalMessageHandler(RepurchaseNormalView normalView) {
		this.normalView = normalView;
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
			RepurchaseNormalView.handleNormalResponse(normalView, responseevent);
			return;
		}
	}
}
