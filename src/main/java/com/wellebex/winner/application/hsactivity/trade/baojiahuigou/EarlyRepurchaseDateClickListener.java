/*
 * Opens a date picker for TiQianGouHuiActivity's date field, starting at the field's yyyyMMdd
 * value when the text is exactly eight characters long and at today otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

final class EarlyRepurchaseDateClickListener
  implements View.OnClickListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseDateClickListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    int year = localCalendar.get(Calendar.YEAR);
    int month = localCalendar.get(Calendar.MONTH);
    int day = localCalendar.get(Calendar.DAY_OF_MONTH);
    String dateText = this.activity.dateEdit.getText().toString();
    int initYear = year;
    int initMonth = month;
    int initDay = day;
    // a date in yyyyMMdd form overrides today's date
    if (dateText.length() == 8)
    {
      initYear = StringUtils.parseInt(dateText.substring(0, 4), 2012);
      // DatePickerDialog months are zero-based, so a month part of "03" becomes index 2.
      initMonth = StringUtils.parseInt(dateText.substring(4, 6), 1) - 1;
      initDay = StringUtils.parseInt(dateText.substring(6), 1);
    }
    // The picker reports the chosen date to the listener returned by getDateSetListener, not to
    // this class.
    new DatePickerDialog(this.activity, this.activity.getDateSetListener(), initYear, initMonth, initDay).show();
  }
}
