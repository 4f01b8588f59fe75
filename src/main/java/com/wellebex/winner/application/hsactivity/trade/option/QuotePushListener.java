package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Pushed quotes for the T report. They arrive on the network thread, so each one is handed to the
 * page's handler and read there like a queried reply.
 */
final class QuotePushListener extends PushListener {
	final OptionEntrust entrust;

	QuotePushListener(OptionEntrust entrust) {
		this.entrust = entrust;
	}

	@Override
	public void onResponse(final ResponseEvent response) {
		entrust.getHandler().post(new Runnable() {
			@Override
			public void run() {
				entrust.handleEvent(response);
			}
		});
	}
}
