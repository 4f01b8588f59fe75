/*
 * Opens a menu of futures markets for the tapped group tab of FuturesPaiming. The tab's tag
 * selects one string in futuresMarkets, and that string is parsed into MenuItem2 entries. The
 * entries are handed to showMoreMenu, then the list dialog opens just below the tab.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;

final class FuturesPaimingClickListener
  implements MarketTabClickListener
{
  final FuturesPaiming activity;

  FuturesPaimingClickListener(FuturesPaiming activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    ArrayList menuItems = new ArrayList();
    // The view's tag is an Integer index into futuresMarkets. The text after the first ":" is a
    // comma list of "name-code" pairs, so "grp:a-0x10,b-20" yields the items a and b.
    String[] markets = this.activity.futuresMarkets[((Integer)view.getTag()).intValue()].split(":")[1].split(",");
    int count = markets.length;
    for (int index = 0; index < count; index++)
    {
      String[] parts = markets[index].split("-");
      String name = parts[0];
      String code = parts[1];
      // Integer.decode accepts hex with a 0x prefix or plain decimal, so "0x10" becomes 16. That
      // number is the item's tag.
      menuItems.add(new MenuItem2(R.string.mt_FShiChangs, name, Integer.decode(code).intValue()));
    }
    MenuItem2[] items = (MenuItem2[])menuItems.toArray(new MenuItem2[0]);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    this.activity.showMoreMenu(items);
    // The menu is placed 3 below the tab's visible bottom edge in global coordinates.
    this.activity.setMenuOffset(3 + rect.bottom);
    this.activity.showListMoreMenuDialog();
    return false;
  }
}
