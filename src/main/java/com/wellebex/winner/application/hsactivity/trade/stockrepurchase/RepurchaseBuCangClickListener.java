/*
 * Handles the tap that starts adding collateral to a pledged contract. It reads the contract query
 * held by the page's RepurchaseBuchangView, passes the contract's remaining market value and
 * exchange type to RepurchaseBucangAddActivity, and starts that screen for a result under request
 * code 300.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;

final class RepurchaseBuCangClickListener
  implements View.OnClickListener
{
  final RepurchaseBuCangEntrustPage page;
  
  RepurchaseBuCangClickListener(RepurchaseBuCangEntrustPage page)
  {
    this.page = page;
  }
  
  @Override
  public final void onClick(View view)
  {
    if ((this.page.entrustView == null) || (((RepurchaseBuchangView)this.page.entrustView).getContractQuery() == null)) {
      return;
    }
    // The shared stock selection is emptied first, so the add screen starts with no picks left
    // from an earlier visit.
    if (RepurchaseNormalEntrustPage.selectedStocks != null) {
      RepurchaseNormalEntrustPage.selectedStocks.clear();
    }
    Intent intent = new Intent();
    intent.putExtra("shizhi", ((RepurchaseBuchangView)this.page.entrustView).getContractQuery().getReMarketValue());
    intent.putExtra("exchange_type", ((RepurchaseBuchangView)this.page.entrustView).getContractQuery().getExchangeType());
    intent.setClass(this.page, RepurchaseBucangAddActivity.class);
    this.page.startActivityForResult(intent, 300);
  }
}
