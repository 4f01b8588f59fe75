/*
 * Shows the helper's collected result text in a plain system alert with a single dismiss button,
 * then empties the text so the next round of sells starts clean.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hbtjs.R;

final class AlertDialogTask implements Runnable {
    final EntrustSellHelper owner;

    AlertDialogTask(EntrustSellHelper entrustSellHelper) {
        this.owner = entrustSellHelper;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.owner.context).setTitle(R.string.trade_dialog_title)
                .setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(this.owner.resultMessage).show();
        this.owner.resultMessage = "";
    }
}
