/*
 * Writes a picked date into TDEntrustQueryActivity's date field as an eight-digit yyyyMMdd number.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EntrustDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TDEntrustQueryActivity activity;

  EntrustDateSetListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
  {
    // monthOfYear is zero-based, so monthOfYear 2 and day 5 give a value ending in 0305.
    this.activity.dateEdit.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
  }
}
