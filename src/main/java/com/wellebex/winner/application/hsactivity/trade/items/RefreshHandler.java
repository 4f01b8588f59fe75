package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Shows the redeemable portion reply of TradeETFshuhuiView.
 */
final class RefreshHandler extends DataResponseHandler {
	private final TradeETFshuhuiView view;

	RefreshHandler(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onMessage(Message message) {
		RecordRequest reply = new RecordRequest(((ResponseEvent) message.obj).getMessageBody());
		if (reply.asObject() != null && reply.getRecordCount() > 0) {
			reply.setIndex(0);
			view.enableShuhuiPortionView.setText(reply.getString("enable_amount"));
		} else {
			view.enableShuhuiPortionView.setText("0");
		}
	}

	@Override
	public final void onComplete() {
	}
}
