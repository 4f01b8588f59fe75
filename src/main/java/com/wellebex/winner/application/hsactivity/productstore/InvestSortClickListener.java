/*
 * Click handler for the invest screen's sort headers. The clicked view's tag names the field: a
 * repeat click flips the order through updateSort, and a new field starts ascending after the old
 * icon is cleared.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

final class InvestSortClickListener implements android.view.View.OnClickListener {
	final InvestMoreListViewActivity activity;

	@Override
	public final void onClick(View view) {
		String sortField = (String) view.getTag();
		
		if(sortField.equals(activity.sortField)){
			activity.updateSort(activity.sortOrder, activity.sortField, "");
		}else{
			activity.updateSort("desc", sortField, activity.sortField);
			// Assigned after updateSort, which still needs the previous field to clear its icon.
			activity.sortField = sortField;
			
		}
		if (activity.listType.equals("2")) {
			activity.financeListView.setOrder(activity.sortField, activity.sortOrder);
		} else if (activity.listType.equals("3")) {
			activity.fundListView.setFilter(activity.fundType, activity.sortField, activity.sortOrder);
		}

	}

	InvestSortClickListener(InvestMoreListViewActivity activity) {
		this.activity = activity;
	}
}
