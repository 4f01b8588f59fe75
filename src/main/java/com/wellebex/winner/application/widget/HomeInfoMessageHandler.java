/*
 * Receives server responses for the home info list and dispatches on function id. Notice responses
 * that carry records are parsed and handed to the list view's static apply methods. The account
 * response stores its lock flag in pendingCode, which the item click listener checks before
 * opening details.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.ExperienceAccount;
import com.wellebex.market.NoticeList;
import com.wellebex.market.ServiceNotice;
import com.wellebex.winner.util.DataResponseHandler;

final class HomeInfoMessageHandler extends DataResponseHandler {

	final HomeInfoListView listView;

	HomeInfoMessageHandler(final HomeInfoListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onMessage(final Message message) {
		final ResponseEvent response = (ResponseEvent) message.obj;
		switch (response.getFunctionId()) {
		case 20526: {
			ServiceNotice expandNotice = new ServiceNotice(response
					.getMessageBody());
			// A response with zero records returns early, so the list keeps whatever it showed
			// before; the same holds for the notice-list case below.
			if (expandNotice.getRecordCount() == 0) {
				return;
			}

			expandNotice.clearRecords();
			HomeInfoListView.applyColligateInfo(listView, expandNotice);
		}
			break;

		case 710106: {
			ExperienceAccount expAccount = new ExperienceAccount(response
					.getMessageBody());
			listView.pendingCode = expAccount.getLockFlag();
		}
			break;

		case 730011: {
			NoticeList colligateNotice = new NoticeList(response.getMessageBody());
			if (colligateNotice.getRecordCount() == 0) {
				return;
			}

			colligateNotice.clearRecords();
			HomeInfoListView.applyExpandInfo(listView, colligateNotice);
		}
			break;

		default:
			break;
		}
	}

	@Override
	public final void onComplete() {
	}

}
