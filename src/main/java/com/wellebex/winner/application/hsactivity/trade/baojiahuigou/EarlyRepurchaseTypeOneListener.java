/*
 * Dialog button handler that closes the dialog and sends a type "1" appointed repurchase for
 * TiQianGouHuiActivity with a null date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyRepurchaseTypeOneListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseTypeOneListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TiQianGouHuiActivity.sendAppointRepurchaseRequest(this.activity, "1", null);
  }
}
