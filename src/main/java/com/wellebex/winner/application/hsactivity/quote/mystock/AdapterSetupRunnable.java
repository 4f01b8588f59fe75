/*
 * Builds the list adapter for one page of stock information rows from the ProductInfo that
 * MyStockInfoHandler parsed, and attaches it to a MyStockInformationView. The handler runs it
 * directly on the main thread and posts it to the view otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.market.ProductInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class AdapterSetupRunnable implements Runnable {
    final MyStockInformationView view;
    final ProductInfo product;

    AdapterSetupRunnable(MyStockInformationView view, ProductInfo productInfo) {
        this.view = view;
        this.product = productInfo;
    }

    @Override
    public final void run() {
        view.setDividerHeight(0);
        // The adapter is stored on the view so that MyStockItemClickListener can later map clicked
        // list positions to data indexes through it.
        view.listAdapter = new GenericListAdapter<MyStockInfoItemView>(view.getContext(), MyStockInfoItemView.class);
        view.listAdapter.useDefaultBackground();
        view.listAdapter.setTextColor(ColorUtils.getColor(R.color.colligate_stock_infomation));
        // Row text comes from MyStockItemTextProvider, which reads the l_send_date field of each
        // packet.
        view.listAdapter.setDataWithProvider(this.product, new MyStockItemTextProvider(this));
        view.setAdapter(view.listAdapter);

        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height gives each row 40dp plus 1dp between rows, each term converted to pixels. For
        // example, three rows give 3*40 + 2*1 = 122dp.
        params.height = StringUtils.dpToPx(40.0F) * view.listAdapter.getCount() + 
                StringUtils.dpToPx(1.0F) * (view.listAdapter.getCount() - 1);
    }
}
