/*
 * Closes the dialog and sends a type "2" renewal request for TDEntrustQueryActivity, passing the
 * date field's current text, which may be empty.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EntrustTypeTwoFilterListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  EntrustTypeTwoFilterListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    TDEntrustQueryActivity.sendRenewalRequest(this.activity, "2", this.activity.dateEdit.getText().toString());
  }
}
