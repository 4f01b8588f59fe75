/*
 * Shows the collected sell results in a TradeDialog with its right button hidden, then empties the
 * helper's message so the next round starts fresh.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.TradeDialog;

final class ResultDialogTask implements Runnable {
    final EntrustSellHelper owner;

    ResultDialogTask(EntrustSellHelper entrustSellHelper) {
        this.owner = entrustSellHelper;
    }

    @Override
    public final void run() {
        new TradeDialog(this.owner.context)
                .setTitle(this.owner.context.getResources().getString(R.string.trade_dialog_title)).setContent(this.owner.resultMessage)
                .hideRightButton().show();
        this.owner.resultMessage = "";
    }
}
