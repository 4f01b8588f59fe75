/*
 * Forwards every spinner selection to the owning BjhgBuyEntrustView as a SPINNER_SELECT entrust
 * action, so the view's own action handling reacts to the new choice.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class BjhgSpinnerListener implements AdapterView.OnItemSelectedListener {
  final BjhgBuyEntrustView view;
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    this.view.notifyAction(EntrustAction.SPINNER_SELECT);
  }
  /**
   * Clearing the selection triggers no action.
   */
  public final void onNothingSelected(AdapterView<?> paramAdapterView) {}

  BjhgSpinnerListener(BjhgBuyEntrustView view) {
    this.view = view;
  }
}
