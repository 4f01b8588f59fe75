/*
 * Writes a date chosen in a `DatePickerDialog` into the `EditText` given at construction, as year,
 * two-digit month and two-digit day.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DeliveryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EditText dateField;
    final DeliveryApplicationView deliveryView;

    DeliveryDateSetListener(DeliveryApplicationView deliveryApplicationView, EditText editText) {
        this.deliveryView = deliveryApplicationView;
        this.dateField = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Formats the picked date as yyyyMMdd
        String yearText = String.valueOf(year);
        // `DatePicker` months are zero-based, so index 0 becomes month 1.
        int month = monthOfYear + 1;
        String yearMonth = (month < 10 ? yearText + "0" : yearText) + month;
        // Single-digit months and days get a leading zero. For example, month index 2 and day 5
        // make the text end in "0305".
        String date = (dayOfMonth < 10 ? yearMonth + "0" : yearMonth) + dayOfMonth;
        this.dateField.setText(date);
    }
}
