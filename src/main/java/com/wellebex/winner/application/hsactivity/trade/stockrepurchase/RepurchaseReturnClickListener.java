package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

/**
 * Add button of the return page: opens the contract choice with request code 300, which
 * onActivityResult answers with the amounts due.
 */
final class RepurchaseReturnClickListener implements View.OnClickListener {
  final RepurchaseReturnEntrustPage page;

  RepurchaseReturnClickListener(RepurchaseReturnEntrustPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(this.page, RepurchaseReturnAddActivity.class);
    this.page.startActivityForResult(intent, 300);
  }
}
