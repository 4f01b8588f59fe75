/*
 * Dialog button handler that ignores which button was pressed. On the designated buyer activity it
 * refreshes the entrust data, then refreshes, then queries order status again.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class DJBuyerConfirmListener implements DialogInterface.OnClickListener
{
  final CarbonDJBuyerBuyEntrustActivity activity;

  DJBuyerConfirmListener(CarbonDJBuyerBuyEntrustActivity activity)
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
