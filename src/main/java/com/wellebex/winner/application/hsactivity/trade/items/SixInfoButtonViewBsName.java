/*
 * Button row whose six texts are all coloured by entrust direction, using getColorFor key 0 after
 * the parent's bindExtra runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;

public class SixInfoButtonViewBsName extends SixTradeButtonView
{

  public SixInfoButtonViewBsName(Context context)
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
