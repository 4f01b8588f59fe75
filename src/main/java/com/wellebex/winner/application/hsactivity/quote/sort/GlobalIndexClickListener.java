/*
 * Builds the sub-market menu for a tapped tab of GlobalIndexActivity. The tab's tag indexes the
 * activity's marketNames, and the name found there selects an HListColumnData. That data's
 * parallel titles and ids become MenuItem2 entries, which are shown in the list dialog below the
 * tab.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.HListColumnData;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;

final class GlobalIndexClickListener
  implements MarketTabClickListener
{
  final GlobalIndexActivity activity;

  GlobalIndexClickListener(GlobalIndexActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    ArrayList menuItems = new ArrayList();
    // The tag is an Integer position into marketNames in its array order. Tag 1 picks the second
    // name.
    String name = this.activity.marketNames.toArray(new String[0])[((Integer)view.getTag()).intValue()];
    HListColumnData columnData = this.activity.marketsByName.get(name);
    // Only the first count entries of titles and ids are used, and the two arrays are read at the
    // same index.
    for (int i = 0; i < columnData.count; i++)
      menuItems.add(new MenuItem2(R.string.mt_FShiChangs, columnData.titles[i], columnData.ids[i].intValue()));
    MenuItem2[] items = (MenuItem2[])menuItems.toArray(new MenuItem2[0]);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    this.activity.showMoreMenu(items);
    // The dialog offset is the tab's global visible bottom plus 3.
    this.activity.setMenuOffset(3 + rect.bottom);
    this.activity.showListMoreMenuDialog();
    return false;
  }
}
