/*
 * Tapping a message row makes that row the current page and points the message data cursor at it.
 * The list view then shows that page, and the navigation listener steps forward or back from it.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 消息列表项点击监听
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final HomeMessageListView listView;

	MessageItemClickListener(final HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onItemClick(final AdapterView<?> av, final View v,
			final int position, final long id) {
		listView.currentPage = position;

		listView.messageData.setIndex(listView.currentPage);

		HomeMessageListView.showPageAt(listView, listView.currentPage);
	}

}
