/*
 * Writes a date chosen in a `DatePickerDialog` into the `EditText` given at construction, as year,
 * two-digit month and two-digit day. It formats the same way as `DeliveryDateSetListener`.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DeliveryDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final EditText dateField;
    final JiaoGeApplicationView view;

    DeliveryDateSetListener2(JiaoGeApplicationView jiaoGeApplicationView, EditText editText) {
        this.view = jiaoGeApplicationView;
        this.dateField = editText;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Formats the picked date as yyyyMMdd
        String yearText = String.valueOf(year);
        // `DatePicker` months are zero-based, so one is added before formatting.
        int month = monthOfYear + 1;
        String yearMonth = (month < 10 ? yearText + "0" : yearText) + month;
        // Zero-padding keeps month and day at two digits each. For example, month index 10 and day
        // 9 give "1109" after the year.
        String date = (dayOfMonth < 10 ? yearMonth + "0" : yearMonth) + dayOfMonth;
        this.dateField.setText(date);
    }
}
