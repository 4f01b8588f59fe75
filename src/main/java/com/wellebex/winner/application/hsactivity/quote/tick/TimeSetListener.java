/*
 * Writes the time chosen in a picker dialog into the activity's clickedEdit field as zero-padded
 * hours and minutes. For example, 9 and 5 become 09:05, and 14 and 30 become 14:30.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ChengjiaomingxiActivity activity;

    TimeSetListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        StringBuffer time = new StringBuffer();
        // Values below 10 get a leading zero, so each part is two digits.
        if (hourOfDay < 10) {
            time.append("0" + hourOfDay + ":");
        } else {
            time.append(hourOfDay + ":");
        }
        if (minute < 10) {
            time.append("0" + minute);
        } else {
            time.append(minute);
        }
        activity.clickedEdit.setText(time.toString());
    }
}
