/*
 * Click listener for the information list. It sets the view's pageIndex and redraws the titles
 * through updateTitles. A MyStockInfoItemView row maps its position through
 * listAdapter.toDataIndex, skipped when the adapter's item is null, while a ColligateInfoTitleView
 * row uses the raw position.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;

final class ColligateStockListItemClickListener implements AdapterView.OnItemClickListener {

	final ColligateStockInformationView view;

	ColligateStockListItemClickListener(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> aview, View v, int position, long id) {
		if (v instanceof MyStockInfoItemView) {
			if (aview.getAdapter().getItem(position) != null) {
				view.pageIndex = view.listAdapter.toDataIndex(position);
			}
			// updateTitles also runs when the adapter item was null, and then it uses the previous
			// pageIndex.
			ColligateStockInformationView.updateTitles(view, view.titles1, view.titles3, view.titles2, view.columnCount, view.pageIndex, view.titles4,
					view.titles5);
		} else if (v instanceof ColligateInfoTitleView) {
			view.pageIndex = position;
			ColligateStockInformationView.updateTitles(view, view.titles1, view.titles3, view.titles2, view.columnCount, view.pageIndex, view.titles4,
					view.titles5);
		}
	}

}
