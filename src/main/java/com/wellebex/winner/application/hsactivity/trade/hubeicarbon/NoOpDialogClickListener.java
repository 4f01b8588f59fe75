/*
 * Dialog button handler that takes no action on click. The securities object it is given is stored
 * but never read.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class NoOpDialogClickListener
implements DialogInterface.OnClickListener
{
  final CarbonGoldTransBankSecurities securities;

  NoOpDialogClickListener(CarbonGoldTransBankSecurities securities)
  {
    this.securities = securities;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
