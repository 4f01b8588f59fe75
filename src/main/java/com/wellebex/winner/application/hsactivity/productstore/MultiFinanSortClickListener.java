/*
 * Click handler for the multi-finance sort headers. The clicked view's tag names the field: a
 * repeat click flips the order, a new field starts ascending, and then the one list view built for
 * the list type is reordered.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

final class MultiFinanSortClickListener implements View.OnClickListener {
	final MultiFinanMoreListViewActivity activity;

	@Override
	public final void onClick(View view) {
		String sortField = (String) view.getTag();
		// An untagged header leaves the sort state unchanged but still reapplies it to the list.
		if(sortField != null){
			if(sortField.equals(activity.sortField)){
				activity.updateSort(activity.sortOrder, activity.sortField, "");
			}else{
				activity.updateSort("desc", sortField, activity.sortField);
				// Assigned after updateSort, which still needs the previous field to clear its
				// icon.
				activity.sortField = sortField;
			}
		}
		// Dispatch uses the same list codes as onWellebexCreate; only that list view exists.
		if (activity.listType.equals("4")) {
			activity.bankFinanListView.setOrder(activity.sortField, activity.sortOrder);
		}else if(activity.listType.equals("5")){
			activity.serviceListView.sort(activity.sortField, activity.sortOrder);
		} else {
			activity.insuranceListView.setOrder(activity.sortField, activity.sortOrder);
		} 

	}

	MultiFinanSortClickListener(MultiFinanMoreListViewActivity activity) {
		this.activity = activity;
	}
}
