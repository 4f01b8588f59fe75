/*
 * On a dialog click, opens page "1-21-23-12" for the automatic-sign business, carrying the entrust
 * page's stock-account spinner selection in the "stock_account" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class SZBjhgAutomaticSignAccountListener implements DialogInterface.OnClickListener {
  final SZBjhgAutomaticSignBusiness business;
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // A new Intent is built on each click, so extras never carry over from an earlier click.
    Intent intent = new Intent();
    intent.putExtra("stock_account", this.business.getEntrustPage().getSpinnerSelection(TradeColumn.stockaccount));
    ActivityNavigator.startPageWithIntent(this.business.getContext(), "1-21-23-12", intent);
  }

  SZBjhgAutomaticSignAccountListener(SZBjhgAutomaticSignBusiness business) {
    this.business = business;
  }
}
