/*
 * Opens the collateral entrust page for the tapped row of the contract list in
 * RepurchaseBucangActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class RepurchaseBucangItemClickListener
  implements View.OnClickListener
{
  final RepurchaseBucangActivity activity;
  
  RepurchaseBucangItemClickListener(RepurchaseBucangActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The view tag holds the row position. Moving the response cursor to it makes getString return
    // that row's contract_id, which the entrust page receives as an extra.
    int i = ((Integer)view.getTag()).intValue();
    this.activity.response.setIndex(i);
    Intent intent = new Intent();
    intent.putExtra("contract_id", this.activity.response.getString("contract_id"));
    intent.setClass(this.activity, RepurchaseBuCangEntrustPage.class);
    ActivityNavigator.startIntent(this.activity, intent);
  }
}
