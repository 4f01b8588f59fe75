/*
 * Opens a date picker for the preorder query's date field, starting from the field's date or from
 * today; the chosen date reaches the activity's date-set listener. Unlike the new repurchase
 * screen's picker, it sets no title and leaves the field enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * 打开日期选择器监听
 */
final class OpenDatePickerClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;
	
	OpenDatePickerClickListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
		String date = activity.dateEditText.getText().toString();

		// Only an 8-character yyyymmdd text replaces today: characters 0-3 are the year, 4-5 the
		// month minus 1 for the 0-based picker, and 6-7 the day.
		if (date.length() == 8) {
			year = StringUtils.parseInt(date.substring(0, 4), 2012);
			month = StringUtils.parseInt(date.substring(4, 6), 1) - 1;
			day = StringUtils.parseInt(date.substring(6), 1);
		}
        
        DatePickerDialog dialog = new DatePickerDialog(activity, activity.getDateSetListener(), year, month, day);
        dialog.show();
	}
}
