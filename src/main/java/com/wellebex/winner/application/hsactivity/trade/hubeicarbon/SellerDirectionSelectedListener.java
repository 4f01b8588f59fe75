package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position indexes varietyCodes, so that array needs at least one entry per spinner item.
 */
final class SellerDirectionSelectedListener implements AdapterView.OnItemSelectedListener
{
  final CarbonDJSellerApplyEntrustActivity activity;

  SellerDirectionSelectedListener(CarbonDJSellerApplyEntrustActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.issueCode = this.activity.varietyCodes[position];
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
    // With nothing selected it falls back to the first variety, which needs a non-empty array.
    this.activity.issueCode = this.activity.varietyCodes[0];
  }
}
