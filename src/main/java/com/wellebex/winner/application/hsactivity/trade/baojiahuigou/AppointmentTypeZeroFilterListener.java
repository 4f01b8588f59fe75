/*
 * Dialog button handler that closes the dialog and submits a type "0" appointment for
 * TiQianGouHuiYuYueChaXunActivity, using the date field's current text as the date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class AppointmentTypeZeroFilterListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  AppointmentTypeZeroFilterListener(TiQianGouHuiYuYueChaXunActivity paramTiQianGouHuiYuYueChaXunActivity)
  {
    this.activity = paramTiQianGouHuiYuYueChaXunActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // The text is passed without any format check, so an empty field sends an empty string.
    TiQianGouHuiYuYueChaXunActivity.submitAppointment(this.activity, "0", this.activity.dateEditText.getText().toString());
  }
}
