/*
 * Closes the dialog and sends a type "2" renewal request for TDEntrustQueryActivity with the date
 * field's text, making exactly the same call as EntrustTypeTwoFilterListener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EntrustConfirmListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  EntrustConfirmListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TDEntrustQueryActivity.sendRenewalRequest(this.activity, "2", this.activity.dateEdit.getText().toString());
  }
}
