/*
 * Opens the date picker for the clicked view through the entry view's static helper. The click
 * target is cast to EditText, so this listener must be attached to one.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.EditText;

final class DatePickClickListener implements View.OnClickListener
{
  final CarbonDJSellerApplyEntrustView entrustView;

  DatePickClickListener(CarbonDJSellerApplyEntrustView entrustView)
  {
    this.entrustView = entrustView;
  }

  @Override
  public final void onClick(View view)
  {
    CarbonDJSellerApplyEntrustView.showDatePicker(this.entrustView, (EditText) view);
  }
}
