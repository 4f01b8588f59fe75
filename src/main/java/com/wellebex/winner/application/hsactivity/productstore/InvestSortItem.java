package com.wellebex.winner.application.hsactivity.productstore;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One sortable column header of the list: its label and the arrow that shows the sort order.
 */
final class InvestSortItem {
	final InvestMoreListViewActivity activity;
	final TextView label;
	final ImageView icon;

	InvestSortItem(InvestMoreListViewActivity activity, TextView label, ImageView icon) {
		this.activity = activity;
		this.label = label;
		this.icon = icon;
	}
}
