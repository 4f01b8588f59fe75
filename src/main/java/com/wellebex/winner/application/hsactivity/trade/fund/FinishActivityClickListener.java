package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Dialog button listener that ends the activity reached through holder; the button and dialog
 * arguments are ignored.
 */
final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final OpenAccountSuccessRunnable holder;

    FinishActivityClickListener(OpenAccountSuccessRunnable paramOpenAccountSuccessRunnable) {
        this.holder = paramOpenAccountSuccessRunnable;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.holder.handler.activity.finish();
    }
}
