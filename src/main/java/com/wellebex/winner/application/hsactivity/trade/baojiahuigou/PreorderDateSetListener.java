/*
 * Writes the date picked in the preorder query's picker back into its date field as yyyymmdd
 * digits.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期设定监听器
 */
final class PreorderDateSetListener implements DatePickerDialog.OnDateSetListener {

	final TiQianGouHuiYuYueChaXunActivity activity;
	
	PreorderDateSetListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
		// year*10000 + (month+1)*100 + day; the month arrives 0-based, and the multiplication
		// gives single-digit months and days their leading zero.
		String date = String.valueOf(year * 10000 + (month + 1) * 100 + day);

        activity.dateEditText.setText(date);
	}
	
}
