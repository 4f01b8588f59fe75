/*
 * Dialog button handler that ignores which button was pressed. On the buy activity it refreshes
 * the entrust data, then refreshes, then queries order status again.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class CarbonBuyConfirmListener implements DialogInterface.OnClickListener
{
  final CarbonBuyActivity activity;

  CarbonBuyConfirmListener(CarbonBuyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.refreshEntrust();
    this.activity.refresh();
    this.activity.queryOrderStatus();
  }
}
