package com.wellebex.winner.application.hsactivity.productstore;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One sortable column header of the list: its label and the arrow that shows the sort order.
 */
final class MultiFinanSortItem {
	final MultiFinanMoreListViewActivity activity;
	final TextView label;
	final ImageView icon;

	MultiFinanSortItem(MultiFinanMoreListViewActivity activity, TextView label, ImageView icon) {
		this.activity = activity;
		this.label = label;
		this.icon = icon;
	}
}
