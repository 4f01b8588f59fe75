/*
 * On a dialog click, opens page "1-21-23-12" for the buy business, passing its entrust page's
 * stock-account spinner selection as the "stock_account" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class SZBjhgBuyAccountListener implements DialogInterface.OnClickListener {
  final SZBjhgBuyBusiness business;
  /**
   * The button index is ignored, so every dialog button wired to this listener opens the page.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent intent = new Intent();
    intent.putExtra("stock_account", this.business.getEntrustPage().getSpinnerSelection(TradeColumn.stockaccount));
    ActivityNavigator.startPageWithIntent(this.business.getContext(), "1-21-23-12", intent);
  }

  SZBjhgBuyAccountListener(SZBjhgBuyBusiness business) {
    this.business = business;
  }
}
