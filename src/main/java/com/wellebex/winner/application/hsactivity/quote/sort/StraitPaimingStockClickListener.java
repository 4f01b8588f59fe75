/*
 * Handles a tap on a market tab of StraitPaimingStockActivity. The "other" tab opens the overflow
 * menu just below the tab. Any other tab loads the market whose code marketCodes holds for the tab
 * text.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class StraitPaimingStockClickListener
  implements MarketTabClickListener
{
  final StraitPaimingStockActivity activity;

  StraitPaimingStockClickListener(StraitPaimingStockActivity activity)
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
      // The offset is 3 past the tab's global visible bottom edge.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    // The tab text must be a key that getTitles put into marketCodes. Short.decode reads its code,
    // so "0x1101" gives 4353.
    this.activity.loadPage(Short.decode(this.activity.marketCodes.get(text)).shortValue(), text);
    return true;
  }
}
