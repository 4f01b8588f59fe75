package com.wellebex.winner.application.hsactivity.base.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Hands the announcement replies to the view's component while it is shown.
 */
final class MarqueeHandler extends DataResponseHandler {
	final MarqueeView view;

	MarqueeHandler(MarqueeView view) {
		this.view = view;
	}

	@Override
	public final void onMessage(Message msg) {
		if (msg.obj instanceof ResponseEvent && view.controller != null) {
			view.controller.onMessage((ResponseEvent) msg.obj);
		}
	}

	@Override
	public final void onComplete() {
	}
}
