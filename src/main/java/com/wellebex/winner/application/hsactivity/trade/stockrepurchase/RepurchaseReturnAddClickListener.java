/*
 * Shows a centered detail popup for a tapped row of RepurchaseReturnAddActivity, reusing one
 * DetailPopupWindow kept on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.util.StringUtils;

final class RepurchaseReturnAddClickListener
  implements View.OnClickListener
{
  final RepurchaseReturnAddActivity activity;
  
  RepurchaseReturnAddClickListener(RepurchaseReturnAddActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.activity.itemData == null)
    {
      this.activity.itemData = new DetailPopupWindow(this.activity);
      this.activity.itemData.setFocusable(true);
      this.activity.itemData.setOutsideTouchable(false);
    }
    if (StringUtils.isEmpty(this.activity.getCustomeTitle())) {
      this.activity.itemData.setDefaultTitle();
    } else {
      this.activity.itemData.setTitle(this.activity.getCustomeTitle() + "详情");
    }
    // Here the tag is a position in the shared return adapter, unlike on the normal add screen.
    // getItemType converts it to the record index that showDetail needs for the response packet.
    this.activity.itemData.showDetail(this.activity.responsePacket, RepurchaseReturnAddActivity.returnAdapter.getItemType(((Integer)view.getTag()).intValue()));
    this.activity.itemData.showAtLocation(this.activity.getWindow().getDecorView(), 17, 0, 0);
  }
}
