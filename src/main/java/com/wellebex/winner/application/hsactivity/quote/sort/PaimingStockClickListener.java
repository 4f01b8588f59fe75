/*
 * Handles a tap on a market tab of PaimingStockActivity. The "other" tab opens the overflow menu
 * below the tab. Any other tab loads the market whose code string marketTypes holds for that tab
 * text.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class PaimingStockClickListener
  implements MarketTabClickListener
{
  final PaimingStockActivity activity;

  PaimingStockClickListener(PaimingStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    String text = ((TextView)view).getText().toString();
    if (text.equals(this.activity.otherLabel))
    {
      Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);
      // The menu offset is 3 more than the tab's global visible bottom.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    // The code string is parsed by Short.decode, so "0x1101" gives 4353. The value must fit in a
    // short.
    this.activity.loadPage(Short.decode(this.activity.marketTypes.get(text)).shortValue(), text);
    return true;
  }
}
