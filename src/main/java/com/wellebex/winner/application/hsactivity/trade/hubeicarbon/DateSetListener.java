/*
 * Fills a date EditText from a DatePickerDialog, padding month and day with a leading zero when
 * they are single digits.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
  final CarbonDJSellerApplyEntrustView entrustView;
  final EditText dateEdit;

  DateSetListener(CarbonDJSellerApplyEntrustView entrustView, EditText dateEdit)
  {
    this.entrustView = entrustView;
    this.dateEdit = dateEdit;
  }

  // Writes the picked date as yyyyMMdd
  @Override
  public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
  {
    String yearText = String.valueOf(year);
    // The picker's month starts at 0, so 1 is added. Example: 2024, month 2, day 5 gives "2024",
    // then "20240"+"3", then "2024030"+"5", which is "20240305".
    int month = monthOfYear + 1;
    if (month < 10)
      yearText = yearText + "0";
    String yearMonthText = yearText + month;
    if (dayOfMonth < 10)
      yearMonthText = yearMonthText + "0";
    this.dateEdit.setText(yearMonthText + dayOfMonth);
  }
}
