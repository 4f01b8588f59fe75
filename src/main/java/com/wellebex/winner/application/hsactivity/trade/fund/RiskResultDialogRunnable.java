/*
 * Builds and shows an alert on the UI thread, titled 风险测评结果, with the computed risk level message
 * and one confirm button. The button's listener does nothing, so pressing it only closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class RiskResultDialogRunnable implements Runnable {
    final String message;
    final RiskQuestionCallback owner;

    RiskResultDialogRunnable(RiskQuestionCallback owner,
                             String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.owner.activity)
                .setTitle("风险测评结果")
                .setMessage(this.message)
                .setPositiveButton("确定", new EmptyClickListener(this))
                .create().show();
    }
}
