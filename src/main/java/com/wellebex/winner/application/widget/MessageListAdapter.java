/*
 * Adapter that draws the message list view's shared message data as fixed-height title rows. The
 * data is one cursor-style object, so getItem and getView both move its index with setIndex.
 * getItem returns that same object for every position, so callers must read it before another
 * position is selected.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * 消息列表适配器
 */
final class MessageListAdapter extends BaseAdapter {

	final HomeMessageListView listView;

	MessageListAdapter(final HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		// With no data yet, the list shows zero rows.
		if (listView.messageData == null) {
			return 0;
		}

		return listView.messageData.getRecordCount();
	}

	@Override
	public Object getItem(final int position) {
		if (listView.messageData == null) {
			return null;
		}

		listView.messageData.setIndex(position);

		return listView.messageData;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(listView.getContext(),
					R.layout.info_list_item, null);

			// New rows get a fixed 48dp height converted to pixels and 5px padding on every side;
			// recycled rows already carry these settings.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, StringUtils.dpToPx(48.0F)));
			convertView.setPadding(5, 5, 5, 5);
		}

		TextView text = (TextView) convertView.findViewById(R.id.info_text);

		if (listView.messageData != null) {
			listView.messageData.setIndex(position);

			text.setText(listView.messageData.getPushMsgTitle());
			listView.messageData.getPushReceiptStatus();
		} else {
			text.setText("");
		}

		return convertView;
	}
}
