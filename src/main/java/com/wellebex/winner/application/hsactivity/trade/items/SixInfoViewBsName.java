/*
 * Plain six-field row with no button; every text takes the colour that getColorFor key 0 derives
 * from the entrust direction fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;

public class SixInfoViewBsName extends SixTradeView
{
  public SixInfoViewBsName(Context context)
  {
    super(context);
  }

  @Override
  protected final void bindExtra(RecordRequest recordRequest)
  {
    super.bindExtra(recordRequest);
    this.textColor = getColorFor(recordRequest, 0);
  }
}
