package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request2.BalanceQueryReply;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * The balance reply of TradeHKZiChanView: one money type a row; the first one is shown.
 */
final class QueryHandler extends DataResponseHandler {
	private final TradeHKZiChanView view;

	QueryHandler(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message message) {
		byte[] body = ((ResponseEvent) message.obj).getMessageBody();
		if (body == null) {
			return;
		}
		view.stockResult = new BalanceQueryReply(body);
		int count = view.stockResult.getRecordCount();
		view.optionValues = new String[count];
		for (int i = 0; i < count; i++) {
			view.stockResult.setIndex(i);
			view.optionValues[i] = view.stockResult.getMoneyType();
		}
		if (count > 0) {
			view.index = 0;
			TradeHKZiChanView.postDisplayText(view, view.optionValues[0]);
		}
	}
}
