/*
 * Keeps at most one row checked in the list view's adapter. Checking a box clears every mark and
 * marks only that row, unchecking removes that row's mark, and the adapter is redrawn in both
 * cases.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SelectedTransactionsListView owner;

	CheckedChangeListener(SelectedTransactionsListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The row position is read from the button's tag, so each check box must carry its Integer
		// position as its tag before this listener fires.
		int position = (Integer) buttonView.getTag();

		if (isChecked) {
			owner.adapter.clearChecked();
			owner.adapter.markChecked(position, null);
		} else {
			owner.adapter.unmarkChecked(position, null);
		}

		owner.adapter.notifyDataSetChanged();
	}
}
