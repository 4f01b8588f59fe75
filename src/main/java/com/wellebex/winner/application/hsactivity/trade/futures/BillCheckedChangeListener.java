/*
 * Updates the bill date field when a period button toggles, showing the full selectedDate when
 * checked and a shortened form otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.CompoundButton;

final class BillCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final BillActivity activity;

	BillCheckedChangeListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			this.activity.dateEdit.setText(this.activity.selectedDate);
		} else {
			// The first six characters are the yyyyMM part that BillDateSetListener builds.
			this.activity.dateEdit.setText(this.activity.selectedDate
					.subSequence(0, 6));
		}

	}

}
