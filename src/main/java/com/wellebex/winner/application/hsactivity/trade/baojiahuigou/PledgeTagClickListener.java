/*
 * Stores the tapped row's Integer tag as ZhiYaKuDengJiMingXiChaXunActivity's position and moves
 * its response cursor to that record; a null or non-Integer tag throws.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class PledgeTagClickListener
  implements View.OnClickListener
{
  final ZhiYaKuDengJiMingXiChaXunActivity activity;

  PledgeTagClickListener(ZhiYaKuDengJiMingXiChaXunActivity paramZhiYaKuDengJiMingXiChaXunActivity)
  {
    this.activity = paramZhiYaKuDengJiMingXiChaXunActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.position = ((Integer)paramView.getTag()).intValue();
    this.activity.response.setIndex(this.activity.position);
  }
}
