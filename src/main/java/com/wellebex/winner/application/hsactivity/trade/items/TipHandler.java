package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Shows the available balance of the money query (reply 405) in an ETF view's tip.
 */
final class TipHandler {
	TextView view;
	final DataResponseHandler handler = new DataResponseHandler() {
		@Override
		public void onMessage(Message msg) {
			RecordRequest reply = new RecordRequest(((ResponseEvent) msg.obj).getMessageBody());
			// The label is left as is when the reply holds no records.
			if (view != null && reply.asObject() != null) {
				reply.setIndex(0);
				view.setText(reply.getString("enable_balance"));
			}
		}

		@Override
		public void onComplete() {
		}
	};

	TipHandler(TradeETFAbstractView owner) {
	}
}
