/*
 * Click handler for the home watchlist rows. For a HomeMyStockView that has a bound stock, it
 * hands the component's whole stock list to the application and opens the detail page for the
 * clicked stock. Other views, and rows without a stock, are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

final class MyStockClickListener implements View.OnClickListener {
    final MyStockComponent owner;

    MyStockClickListener(MyStockComponent owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (view instanceof HomeMyStockView) {
            SecurityQuote quote = ((HomeMyStockView) view).getStock();
            if (quote == null) {
                return;
            }
            WinnerApplication.getInstance().setConfigItems(owner.stockItems);
            PageNavigator.openStockDetail((Context) owner.activity, quote);
        }
    }
}
