/*
 * Closes the dialog and sends a type "2" renewal request for TDEntrustQueryActivity with a null
 * date instead of the date field's text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EntrustTypeTwoListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  EntrustTypeTwoListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TDEntrustQueryActivity.sendRenewalRequest(this.activity, "2", null);
  }
}
