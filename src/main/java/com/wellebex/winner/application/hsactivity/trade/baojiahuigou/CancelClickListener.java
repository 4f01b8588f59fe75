/*
 * Dialog button handler for XinKaiHuiGouActivity with an empty onClick, so it neither dismisses
 * the dialog itself nor changes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  CancelClickListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
