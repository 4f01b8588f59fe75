package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked date into the reserve's expiry date field, in the page's yyyyMMdd format.
 */
final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundsReservePositionSetActivity activity;

	ExpiryDateSetListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.expiryEdit.setText(activity.dateFormat.format(calendar.getTime()));
	}
}
