/*
 * Closes the dialog and sends a type "0" renewal request for TDEntrustQueryActivity with a null
 * date instead of the date field's text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EntrustTypeZeroListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  EntrustTypeZeroListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TDEntrustQueryActivity.sendRenewalRequest(this.activity, "0", null);
  }
}
