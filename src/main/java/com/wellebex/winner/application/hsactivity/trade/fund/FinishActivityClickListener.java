/*
 * Dialog button listener that finishes the activity reached through the holder's handler, so
 * pressing the button closes that screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final OpenAccountSuccessRunnable holder;

    FinishActivityClickListener(OpenAccountSuccessRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.handler.activity.finish();
    }
}
