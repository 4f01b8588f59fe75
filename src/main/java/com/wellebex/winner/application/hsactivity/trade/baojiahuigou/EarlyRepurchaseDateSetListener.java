package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EarlyRepurchaseDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseDateSetListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // Picker months run 0 to 11, hence the +1. Month index 5 and day 1 give the yyyyMMdd suffix
    // 0601.
    this.activity.dateEdit.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
