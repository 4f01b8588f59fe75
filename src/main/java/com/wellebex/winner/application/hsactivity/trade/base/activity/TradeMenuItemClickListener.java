/*
 * Item click handler for the trading main screen's function menu that starts the trade screen for
 * the tapped function's key and caption.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.trade.function.FunctionItem;

final class TradeMenuItemClickListener
implements AdapterView.OnItemClickListener {
    final TradeMainActivity activity;

    TradeMenuItemClickListener(TradeMainActivity tradeMainActivity) {
        this.activity = tradeMainActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // Clicks are ignored while closeOnExit is set; TradeSwipeListener sets it when a swipe
        // switches functions, so that gesture does not also count as a tap.
        if (this.activity.closeOnExit) {
            return;
        }
        // The adapter must hold FunctionItem objects, because the item is cast without a check.
        FunctionItem functionItem = (FunctionItem)adapterView.getAdapter().getItem(n);
        this.activity.startTradeActivity(functionItem.getKey(), functionItem.getCaption());
    }
}
