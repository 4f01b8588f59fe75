/*
 * Opens a date picker for the end-date field of the new repurchase screen, starting from the
 * field's date or from today, and keeps the field disabled until DateDialogDismissListener
 * re-enables it on dismiss.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import android.app.DatePickerDialog;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

final class EntrustDateClickListener implements View.OnClickListener {
	
	final XinKaiHuiGouActivity activity;
	
	EntrustDateClickListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
		String date = activity.endDateEdit.getText().toString();

		// Only an 8-character yyyymmdd text replaces today: characters 0-3 give the year, 4-5 the
		// month minus 1 because the picker counts months from 0, and 6-7 the day, with 2012, 1 and
		// 1 passed as the parse defaults.
		if (date.length() == 8) {
			year = StringUtils.parseInt(date.substring(0, 4), 2012);
			month = StringUtils.parseInt(date.substring(4, 6), 1) - 1;
			day = StringUtils.parseInt(date.substring(6), 1);
		}
        
        DatePickerDialog dialog = new DatePickerDialog(activity, activity.getDateSetListener(), year, month, day);
        dialog.setTitle("设置日期");
        dialog.setOnDismissListener(new DateDialogDismissListener(this));
        dialog.show();
        // While the field is disabled, taps on it are not delivered, so only one picker is opened
        // from it at a time.
        activity.endDateEdit.setEnabled(false);
	}
}
