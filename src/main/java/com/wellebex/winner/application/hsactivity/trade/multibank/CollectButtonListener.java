package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;

/**
 * The collect button only opens the confirmation. Nothing is sent from this listener.
 */
final class CollectButtonListener
  implements View.OnClickListener
{
  final MultiBankFastTransferActivity activity;

  CollectButtonListener(MultiBankFastTransferActivity paramMultiBankFastTransferActivity)
  {
    this.activity = paramMultiBankFastTransferActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.confirmCollect();
  }
}
