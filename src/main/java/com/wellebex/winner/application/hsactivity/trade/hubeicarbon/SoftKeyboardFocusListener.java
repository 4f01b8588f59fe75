/*
 * Closes the entrust page's custom soft keyboard when the watched view gains focus, if such a
 * keyboard exists. Losing focus does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;

final class SoftKeyboardFocusListener implements View.OnFocusChangeListener
{
  final CarbonDJSellerApplyEntrustView entrustView;

  SoftKeyboardFocusListener(CarbonDJSellerApplyEntrustView entrustView)
  {
    this.entrustView = entrustView;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if ((hasFocus) && (this.entrustView.business.getEntrustPage().getMySoftKeyBoard() != null))
      this.entrustView.business.getEntrustPage().getMySoftKeyBoard().dismiss();
  }
}
