/*
 * Closes the dialog and sends a type "0" appointed repurchase for TiQianGouHuiActivity, passing
 * the date field's current text as the date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyRepurchaseTypeZeroFilterListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseTypeZeroFilterListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // The text is passed unchecked, so an empty field sends an empty string.
    TiQianGouHuiActivity.sendAppointRepurchaseRequest(this.activity, "0", this.activity.dateEdit.getText().toString());
  }
}
