/*
 * Handles a tap on a market tab of ForeignExchangeSortActivity. The "other" tab opens the
 * activity's overflow menu under the tab. Any other tab loads the market type that marketTypeMap
 * gives for the tab's text.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class ForeignExchangeSortClickListener
  implements MarketTabClickListener
{
  final ForeignExchangeSortActivity activity;

  ForeignExchangeSortClickListener(ForeignExchangeSortActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    String text = ((TextView)view).getText().toString();
    // The tab text is the only key used here: it is compared with the activity's otherLabel and
    // otherwise looked up in marketTypeMap.
    if (text.equals(this.activity.otherLabel))
    {
      Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);
      // The offset is the tab's visible bottom edge in global coordinates plus 3, so a tab ending
      // at y=240 gives 243.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    // The text must be a key of marketTypeMap; its Integer value becomes the page's market type.
    this.activity.loadPage(this.activity.marketTypeMap.get(text).intValue(), text);
    return true;
  }
}
