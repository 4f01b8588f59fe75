/*
 * Handles a tap on a market tab of ShareTransferPaimingActivity. The "other" tab opens the
 * overflow menu below the tab. Any other tab loads the market whose code marketCodes holds for the
 * tab text.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class ShareTransferClickListener
  implements MarketTabClickListener
{
  final ShareTransferPaimingActivity activity;

  ShareTransferClickListener(ShareTransferPaimingActivity activity)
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
      // The offset is the tab's visible bottom in global coordinates plus 3.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    // The tab text must have been put into marketCodes by getTitles. Its code string is parsed
    // with Short.decode, so "0x1101" gives 4353.
    this.activity.loadPage(Short.decode(this.activity.marketCodes.get(text)).shortValue(), text);
    return true;
  }
}
