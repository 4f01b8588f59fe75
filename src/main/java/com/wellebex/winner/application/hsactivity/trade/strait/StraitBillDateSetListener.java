/*
 * Formats the date picked in a DatePickerDialog as an eight-digit year-month-day string and writes
 * it into the activity's clickedEdit field, padding month and day to two digits.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class StraitBillDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StraitBillActivity activity;

    StraitBillDateSetListener(final StraitBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String tag = String.valueOf(year);
        monthOfYear = monthOfYear + 1;
        // The picker's month is zero-based, hence the +1 above; for example month index 2 and day
        // 5 append "03" and then "05".
        if (monthOfYear < 10) {
            tag = tag + "0";
        }
        tag = tag + monthOfYear;
        if (dayOfMonth < 10) {
            tag = tag + "0";
        }
        tag = tag + dayOfMonth;
        activity.clickedEdit.setText(tag);
    }
}
