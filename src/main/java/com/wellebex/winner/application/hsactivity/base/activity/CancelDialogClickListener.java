/*
 * Dialog button listener that cancels the dialog reporting the click, whatever button index it
 * gets.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final AbstractActivity activity;

    CancelDialogClickListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
