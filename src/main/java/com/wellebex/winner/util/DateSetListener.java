/*
 * Writes a date picked in a DatePickerDialog into an EditText as eight digits: the year, then the
 * month and the day, each padded to two digits.
 */
package com.wellebex.winner.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	DateSetListener(EditText editView) {
		this.editText = editView;
	}

	public void onDateSet(DatePicker view, int year, int month, int day) {
		String text = String.valueOf(year);
		// DatePicker 的月份从 0 开始
		int realMonth = month + 1;
		// Values below 10 get a "0" in front; for example month index 8 becomes "09".
		text = (realMonth < 10 ? text + "0" : text) + realMonth;
		text = (day < 10 ? text + "0" : text) + day;
		editText.setText(text);
	}

	final EditText editText;
}
