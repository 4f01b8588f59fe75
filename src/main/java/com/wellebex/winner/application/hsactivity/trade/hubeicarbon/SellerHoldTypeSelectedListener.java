/*
 * Maps the hold type spinner position to an entry of dealTypeCodes and stores it in the activity's
 * clientAccount, so that array needs an entry for each spinner item.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class SellerHoldTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
  final CarbonDJSellerApplyEntrustActivity activity;

  SellerHoldTypeSelectedListener(CarbonDJSellerApplyEntrustActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // For example, position 1 stores dealTypeCodes[1], and a shorter array throws here.
    this.activity.clientAccount = this.activity.dealTypeCodes[position];
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
    // With nothing selected it uses the first deal type, which needs a non-empty dealTypeCodes
    // array.
    this.activity.clientAccount = this.activity.dealTypeCodes[0];
  }
}
