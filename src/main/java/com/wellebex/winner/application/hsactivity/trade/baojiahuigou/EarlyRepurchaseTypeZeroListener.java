/*
 * Closes the dialog and sends a type "0" appointed repurchase for TiQianGouHuiActivity with a null
 * date instead of the date field's text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyRepurchaseTypeZeroListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseTypeZeroListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TiQianGouHuiActivity.sendAppointRepurchaseRequest(this.activity, "0", null);
  }
}
