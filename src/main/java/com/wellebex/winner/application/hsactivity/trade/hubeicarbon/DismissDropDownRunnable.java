/*
 * When run, closes the code field's suggestion drop-down. The activity's entrustView must be a
 * CarbonTradeBuySellView, or the cast fails.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

final class DismissDropDownRunnable implements Runnable
{
  final CarbonDJBuyerBuyEntrustActivity activity;

  DismissDropDownRunnable(CarbonDJBuyerBuyEntrustActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    ((CarbonTradeBuySellView)this.activity.entrustView).getCodeInput().dismissDropDown();
  }
}
