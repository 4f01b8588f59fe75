/*
 * Turns a picked date into an eight-digit yyyyMMdd selectedDate. It writes that value, or its
 * six-character month prefix when the month radio is checked, into the last-touched edit field,
 * and keeps the full value as the date field's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BillDateSetListener implements DatePickerDialog.OnDateSetListener {

	final BillActivity activity;

	BillDateSetListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		this.activity.selectedDate = String.valueOf(year);

		// DatePicker months start at zero, so month index 2 becomes 3 and is padded to 03.
		if ((monthOfYear + 1) < 10) {
			this.activity.selectedDate += "0";
		}

		this.activity.selectedDate += (monthOfYear + 1);

		if (dayOfMonth < 10) {
			this.activity.selectedDate += "0";
		}

		this.activity.selectedDate += dayOfMonth;

		if (this.activity.monthRadio.isChecked()) {
			this.activity.clickedEdit
					.setText(this.activity.selectedDate.substring(0, 6));
		} else {
			this.activity.clickedEdit.setText(this.activity.selectedDate);
		}
		this.activity.dateEdit.setTag(this.activity.selectedDate);
	}

}
