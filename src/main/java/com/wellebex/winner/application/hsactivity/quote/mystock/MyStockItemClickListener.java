/*
 * Opens the information popup for a clicked row. It hands the popup the view's parallel arrays,
 * the clicked row's data index and the page's pageCount.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;

final class MyStockItemClickListener implements AdapterView.OnItemClickListener {
    final MyStockInformationView view;

    MyStockItemClickListener(MyStockInformationView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Adapter adapter = adapterView.getAdapter();
        // Only clicks on a non-null, enabled row view act. The parameter named view is the row,
        // while this.view is the list.
        if ((view != null) && (view.isEnabled())) {
            Object obj = adapter.getItem(position);
            // If the adapter has no item at the position, selectedIndex keeps its previous value.
            if (obj != null) {
                // toDataIndex converts the list position into an index into the parallel arrays.
                this.view.selectedIndex = this.view.listAdapter.toDataIndex(position);
            }

            if (this.view.detailAdapter == null) {
                this.view.detailAdapter = new InfoContentPopup(this.view.getContext());
            }

            // The arrays are passed by role: names as titles, codes as contents, prices as dates,
            // dates as stock codes and extras as market codes.
            this.view.detailAdapter.setTitles(this.view.names);
            this.view.detailAdapter.setContents(this.view.codes);
            this.view.detailAdapter.setDates(this.view.prices);
            this.view.detailAdapter.setPosition(this.view.selectedIndex);
            this.view.detailAdapter.setCount(this.view.pageCount);
            this.view.detailAdapter.enableLocalMode();
            this.view.detailAdapter.setStockCodes(this.view.dates);
            this.view.detailAdapter.setMarketCodes(this.view.extras);
            this.view.detailAdapter.show();

        }
    }
}
