/*
 * When run, sets the entry view price to the float's default string form, so 12.5f becomes "12.5"
 * and 10f becomes "10.0".
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

final class FloatSetTextRunnable implements Runnable
{
  final CarbonDJBuyerBuyEntrustActivity activity;
  final float value;

  FloatSetTextRunnable(CarbonDJBuyerBuyEntrustActivity activity, float value)
  {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run()
  {
    this.activity.entrustView.setPrice("" + this.value);
  }
}
