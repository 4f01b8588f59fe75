/*
 * Shows a centered detail popup for the tapped row of RepurchaseNormalAddActivity, using the view
 * tag directly as the row index into the activity's response packet.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.util.StringUtils;

final class RepurchaseNormalDetailClickListener
  implements View.OnClickListener
{
  final RepurchaseNormalAddActivity activity;
  
  RepurchaseNormalDetailClickListener(RepurchaseNormalAddActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The popup is built once and kept on the activity, so later taps only retitle and refill it.
    if (this.activity.itemData == null)
    {
      this.activity.itemData = new DetailPopupWindow(this.activity);
      this.activity.itemData.setFocusable(true);
      this.activity.itemData.setOutsideTouchable(false);
    }
    if (StringUtils.isEmpty(this.activity.getCustomeTitle())) {
      this.activity.itemData.setDefaultTitle();
    } else {
      // A custom title gets the suffix 详情 (details); without one the popup keeps its default
      // title.
      this.activity.itemData.setTitle(this.activity.getCustomeTitle() + "详情");
    }
    this.activity.itemData.showDetail(this.activity.responsePacket, ((Integer)view.getTag()).intValue());
    // Gravity 17 is Gravity.CENTER, so the popup sits in the middle of the window's decor view.
    this.activity.itemData.showAtLocation(this.activity.getWindow().getDecorView(), 17, 0, 0);
  }
}
