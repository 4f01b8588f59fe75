/*
 * When the bound view is tapped, finishWithTotal ends RepurchaseNormalAddActivity with its summed
 * amount.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.View;

final class RepurchaseNormalAddClickListener
  implements View.OnClickListener
{
  final RepurchaseNormalAddActivity activity;
  
  RepurchaseNormalAddClickListener(RepurchaseNormalAddActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finishWithTotal();
  }
}
