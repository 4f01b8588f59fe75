/*
 * Writes a picked date into XinKaiHuiGouActivity's end-date field as an eight-digit yyyyMMdd
 * number.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class XinKaiHuiGouDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiHuiGouDateSetListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
  {
    // monthOfYear is zero-based, so monthOfYear 2 and day 5 give a value ending in 0305.
    this.activity.endDateEdit.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
  }
}
