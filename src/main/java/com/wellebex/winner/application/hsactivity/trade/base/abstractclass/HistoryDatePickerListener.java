/*
 * Fills the given EditText with the date picked in a date picker dialog, written as one digit
 * string of year, month and day.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class HistoryDatePickerListener implements DatePickerDialog.OnDateSetListener {

	final WinnerTradeHistroyPage historyPage;
	final EditText dateText;

	HistoryDatePickerListener(WinnerTradeHistroyPage historyPage, EditText dateText) {
		this.historyPage = historyPage;
		this.dateText = dateText;
	}

	// 以yyyyMMdd格式填入日期
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		String dateStr = String.valueOf(year);
		// The picker counts months from 0, so index 0 is written as 01 and index 11 as 12.
		monthOfYear = monthOfYear + 1;
		// Month and day below 10 get a leading zero, so month 3 and day 7 append "0307" after the
		// year and both parts always take two digits.
		if (monthOfYear < 10)
			dateStr += "0";
		dateStr += monthOfYear;
		if (dayOfMonth < 10)
			dateStr += "0";
		dateStr += dayOfMonth;
		dateText.setText(dateStr);
	}
}
