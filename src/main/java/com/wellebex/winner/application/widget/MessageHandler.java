/*
 * Handles responses for the home message list. A list response replaces the view's message data,
 * sets the pager total and builds a new adapter. A query response carries one message's text to
 * the detail window. Every response first dismisses the progress indicator, and view changes are
 * posted as runnables rather than applied directly.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.sdk.common.message.packet.push.PushMessageQueryRequest;
import com.wellebex.winner.util.DataResponseHandler;

final class MessageHandler extends DataResponseHandler {

	final HomeMessageListView listView;

	MessageHandler(final HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onMessage(Message message) {
		listView.dismissProgress();

		ResponseEvent response = (ResponseEvent) message.obj;

		switch (response.getFunctionId()) {
		case 730003: {
			PushMessageListRequest pushMessageList = new PushMessageListRequest(
					response.getMessageBody());
			listView.messageData = pushMessageList;
			listView.messageData.clearRecords();

			// With no records the pager total is set to 0 instead of reading the reported total
			// count.
			if (listView.messageData.getRecordCount() > 0) {
				listView.pager.setTotal(listView.messageData
						.getTotalCount());
			} else {
				listView.pager.setTotal(0);
			}

			listView.messageAdapter = new MessageListAdapter(listView);

			post(new SetMessageAdapterRunnable(this));
		}
			break;

		case 731004:
			PushMessageQueryRequest pushMessageQuery = new PushMessageQueryRequest(
					response.getMessageBody());

			String messageContent = pushMessageQuery.getMsgContent();
			post(new ShowMessageTextRunnable(this, messageContent));
			break;

		case 731009:
			break;

		default:
			break;
		}
	}

	@Override
	public final void onComplete() {
		listView.dismissProgress();
	}
}
