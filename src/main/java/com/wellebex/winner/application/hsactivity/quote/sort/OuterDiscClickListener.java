/*
 * Builds the sub-market menu for a tapped tab of OuterDiscActivity. The tab's tag indexes
 * marketNames, and that name selects an HListColumnData in marketsByName. Its titles and ids,
 * paired by index, become MenuItem2 entries, which open in the list dialog under the tab.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.HListColumnData;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;

final class OuterDiscClickListener
  implements MarketTabClickListener
{
  final OuterDiscActivity activity;

  OuterDiscClickListener(OuterDiscActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    ArrayList menuItems = new ArrayList();
    // The Integer tag is a position in marketNames' array order. A tag of 0 selects the first
    // market name.
    String name = this.activity.marketNames.toArray(new String[0])[((Integer)view.getTag()).intValue()];
    HListColumnData columnData = this.activity.marketsByName.get(name);
    // Entries past columnData.count are ignored. titles[i] is the item label and ids[i] its
    // numeric tag.
    for (int i = 0; i < columnData.count; i++)
      menuItems.add(new MenuItem2(R.string.mt_FShiChangs, columnData.titles[i], columnData.ids[i].intValue()));
    MenuItem2[] items = (MenuItem2[])menuItems.toArray(new MenuItem2[0]);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    this.activity.showMoreMenu(items);
    // The offset is the tab's visible bottom edge, in global coordinates, plus 3.
    this.activity.setMenuOffset(3 + rect.bottom);
    this.activity.showListMoreMenuDialog();
    return false;
  }
}
