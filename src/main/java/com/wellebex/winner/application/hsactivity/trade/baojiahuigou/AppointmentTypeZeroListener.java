/*
 * Dialog button handler that closes the dialog and submits a type "0" appointment with a null
 * date, unlike the filter variant that passes the date field's text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class AppointmentTypeZeroListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  AppointmentTypeZeroListener(TiQianGouHuiYuYueChaXunActivity paramTiQianGouHuiYuYueChaXunActivity)
  {
    this.activity = paramTiQianGouHuiYuYueChaXunActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TiQianGouHuiYuYueChaXunActivity.submitAppointment(this.activity, "0", null);
  }
}
