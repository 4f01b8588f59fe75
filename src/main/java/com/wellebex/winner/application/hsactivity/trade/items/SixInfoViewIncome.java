/*
 * Plain six-field row with no button; every text takes the profit colour from getColorFor key 1,
 * set in bindExtra before bind paints.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;

public class SixInfoViewIncome extends SixTradeView
{
  public SixInfoViewIncome(Context context)
  {
    super(context);
  }

  @Override
  protected final void bindExtra(RecordRequest recordRequest)
  {
    super.bindExtra(recordRequest);
    this.textColor = getColorFor(recordRequest, 1);

  }
}
