/*
 * Does the same hand-off as the normal entrust listener, but for RepurchasePersonEntrustPage. Once
 * the page's entrust view has a kind response, its days and code plus the page's business type go
 * to RepurchaseNormalAddActivity, which is started for a result with request code 300.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class RepurchasePersonEntrustClickListener
  implements View.OnClickListener
{
  final RepurchasePersonEntrustPage page;
  
  RepurchasePersonEntrustClickListener(RepurchasePersonEntrustPage page)
  {
    this.page = page;
  }
  
  @Override
  public final void onClick(View view)
  {
    if ((this.page.entrustView == null) || (this.page.entrustView.getSrpKindResponse() == null)) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("srp_kind_days", this.page.entrustView.getSrpKindResponse().getSrpKindDays());
    intent.putExtra("srp_kind", this.page.businessType);
    intent.putExtra("srp_kind_code", this.page.entrustView.getSrpKindResponse().getSrpKindCode());
    intent.setClass(this.page, RepurchaseNormalAddActivity.class);
    this.page.startActivityForResult(intent, 300);
  }
}
