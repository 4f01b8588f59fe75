package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyRepurchaseCancelListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseCancelListener(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // Closes the dialog first, then sends the immediate repurchase for the current row.
    TiQianGouHuiActivity.sendRepurchaseRequest(this.activity);
  }
}
