package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked date into the date field, in the activity's yyyy-MM-dd pattern.
 */
final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final StockInformationMoreActivity activity;

    DatePickedListener(StockInformationMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // month is 0-based, as Calendar expects.
        cal.set(year, month, dayOfMonth);
        activity.dateEditText.setText(activity.dateFormat.format(cal.getTime()));
    }
}
