/*
 * Holds a price string and, when run, writes it into the buyer activity's entrust view price
 * field, so the update can be posted and applied later.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

final class BuyerSetTextRunnable implements Runnable
{
  final CarbonDJBuyerBuyEntrustActivity activity;
  final String text;

  BuyerSetTextRunnable(CarbonDJBuyerBuyEntrustActivity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.activity.entrustView.setPrice(this.text);
  }
}
