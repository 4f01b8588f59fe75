/*
 * A click on the bound view asks the business's entrust page to show its date dialog for the
 * TradeColumn.date column.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class SZBjhgOrderBackDateListener implements View.OnClickListener {
  final SZBjhgOrderBackBusiness business;
  public final void onClick(View paramView) {
    this.business.getEntrustPage().showDateDialog(TradeColumn.date);
  }

  SZBjhgOrderBackDateListener(SZBjhgOrderBackBusiness business) {
    this.business = business;
  }
}
