/*
 * Click handler for the collect button; it hands off to the activity's confirmCollect, which picks
 * the accounts and asks for confirmation.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;

final class CollectButtonListener
  implements View.OnClickListener
{
  final MultiBankFastTransferActivity activity;

  CollectButtonListener(MultiBankFastTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.confirmCollect();
  }
}
