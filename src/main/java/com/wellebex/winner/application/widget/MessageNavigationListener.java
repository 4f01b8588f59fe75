/*
 * Steps the current message page forward for type 1 or back for type -1, staying between 0 and the
 * last record index. The page buttons are refreshed every time, even when the page did not move or
 * the type matched neither value.
 */
package com.wellebex.winner.application.widget;

import com.wellebex.winner.application.hsactivity.message.MessageNavigationListenerInterface;

final class MessageNavigationListener implements MessageNavigationListenerInterface {

	final HomeMessageListView listView;

	MessageNavigationListener(final HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public final void turnPage(final int type) {
		if (1 == type) {
			if (listView.currentPage < listView.messageData.getRecordCount() - 1) {
				listView.currentPage++;
				HomeMessageListView.showPageAt(listView, listView.currentPage);
			}
		} else if (-1 == type) {
			if (listView.currentPage > 0) {
				listView.currentPage--;
				HomeMessageListView.showPageAt(listView, listView.currentPage);
			}
		}

		listView.updatePageButtons();
	}

}
