/*
 * Records the tapped row for TDEntrustQueryActivity: the view's Integer tag becomes selectedIndex
 * and moves the response cursor, so a later cancel reads that record.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class EntrustTagClickListener
  implements View.OnClickListener
{
  final TDEntrustQueryActivity activity;

  EntrustTagClickListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.selectedIndex = ((Integer)paramView.getTag()).intValue();
    this.activity.response.setIndex(this.activity.selectedIndex);
  }
}
