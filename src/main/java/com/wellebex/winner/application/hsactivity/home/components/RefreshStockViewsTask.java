/*
 * UI-thread task that rebuilds the watchlist container. It removes all rows and adds at most the
 * first three stock items, each as a clickable HomeMyStockView followed by a one-pixel divider.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.List;

final class RefreshStockViewsTask implements Runnable {
    final MyStockComponent owner;
    final List list;

    RefreshStockViewsTask(MyStockComponent owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @SuppressWarnings("deprecation")
    public void run() {
        owner.container.removeAllViews();
        owner.container.setFocusable(true);
        // Rows come from owner.stockItems, and the passed list is only checked for null. Example:
        // five items give three stock views and three dividers, six children in all.
        int len = owner.stockItems.size();
        if (list != null && len > 0) {

            for (int i = 0; i < len; i++) {
                if (i >= 3) {
                    break;
                }
                HomeMyStockView stockview = new HomeMyStockView(owner.activity);
                stockview.setOnClickListener(owner.itemClickListener);
                stockview.setFocusable(true);

                stockview.bindStock(owner.stockItems.get(i));

                owner.container.addView(stockview);

                TextView tv = new TextView(owner.activity);
                tv.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
                tv.setHeight(1);
                tv.setBackgroundResource(R.color._cbcbcb);
                owner.container.addView(tv);
            }
        }
    }
}
