package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Hands the code query replies of TradeBusinessEntrustView to the view.
 */
final class InfoSerialsItemClickListener extends DataResponseHandler {
	private final TradeBusinessEntrustView view;

	InfoSerialsItemClickListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message message) {
		view.onQueryResult((ResponseEvent) message.obj);
	}
}
