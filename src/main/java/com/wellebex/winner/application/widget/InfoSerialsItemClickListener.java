/*
 * Row click handler for InfoSerialsListView: a click on an info title row refreshes the adapter,
 * marks that row selected and opens the detail using the serial numbers, send dates and titles the
 * list holds.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

final class InfoSerialsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final InfoSerialsListView listView;

  InfoSerialsItemClickListener(InfoSerialsListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only rows built as ColligateInfoTitleView, or a null view, go on; a click on any other row
    // type is ignored.
    if ((view != null) && (!(view instanceof ColligateInfoTitleView)))
      return;
    this.listView.adapter.notifyDataSetChanged();
    this.listView.selectedIndex = position;
    // The three arrays are the ones InfoSerialsResponseHandler fills, each count long, so the
    // selected index addresses the same item in each.
    InfoSerialsListView.showDetail(this.listView, this.listView.serialNos, this.listView.sendDates, this.listView.titles,
      this.listView.count, this.listView.selectedIndex);
  }
}
