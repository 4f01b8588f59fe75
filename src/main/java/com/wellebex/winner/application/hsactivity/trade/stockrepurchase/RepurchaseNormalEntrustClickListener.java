/*
 * Opens RepurchaseNormalAddActivity for the chosen repurchase kind and expects a result under
 * request code 300. It passes the kind's days and code and the page's business type.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class RepurchaseNormalEntrustClickListener
  implements View.OnClickListener
{
  final RepurchaseNormalEntrustPage page;
  
  RepurchaseNormalEntrustClickListener(RepurchaseNormalEntrustPage page)
  {
    this.page = page;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Nothing happens until the entrust view has a kind response, because every kind extra is read
    // from it.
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
