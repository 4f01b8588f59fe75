/*
 * Toggling the checkbox stores the new mode in the business's earlyMode, switches earlyBackView to
 * match, then reruns the entrust page's list query.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.CompoundButton;

final class SZBjhgOrderBackCheckListener implements CompoundButton.OnCheckedChangeListener {
  final SZBjhgOrderBackBusiness business;
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked) {
    this.business.earlyMode = isChecked;
    this.business.earlyBackView.switchBackMode(isChecked);
    // Runs last, so earlyMode and the view already hold the new state when the query starts.
    this.business.getEntrustPage().listQuery();
  }

  SZBjhgOrderBackCheckListener(SZBjhgOrderBackBusiness business) {
    this.business = business;
  }
}
