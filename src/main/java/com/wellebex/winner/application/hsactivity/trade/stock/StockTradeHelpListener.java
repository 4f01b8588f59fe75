/*
 * Dialog button listener that ignores which button was pressed and opens the page at menu code
 * "1-21-4-27-1" from the stock trade activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class StockTradeHelpListener implements DialogInterface.OnClickListener {
    final StockTradeActivity activity;

    StockTradeHelpListener(StockTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityNavigator.startPage(activity, "1-21-4-27-1");
    }
}
