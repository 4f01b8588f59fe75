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

  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // Picker months run 0 to 11, hence the +1. Month index 11 and day 9 give the yyyyMMdd suffix
    // 1209.
    this.activity.endDateEdit.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
