/*
 * Dialog button listener that, whichever button is pressed, calls back into the owning
 * DisplayContent screen so it starts installing a PDF reader.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.DialogInterface;

final class DisplayContentDialogClickListener implements
        android.content.DialogInterface.OnClickListener {
    DisplayContentDialogClickListener(DisplayContent displayContent) {
        activity = displayContent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.installPdfReader();
    }

    final DisplayContent activity;
}
