/*
 * Shows the cancel-result dialog with the given message on the handler's activity. Its close
 * button is wired to FinishAfterDismissListener with this runnable. CancelResultHandler posts it
 * through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class CancelResultDialogRunnable implements Runnable {
    final CancelResultHandler handler;
    final String message;

    CancelResultDialogRunnable(CancelResultHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(handler.activity)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(message)
                .setTitle("撤单结果")
                .setPositiveButton("关闭", new FinishAfterDismissListener(this))
                .show();
    }
}
