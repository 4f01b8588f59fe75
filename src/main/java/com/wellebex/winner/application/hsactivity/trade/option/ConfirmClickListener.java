/*
 * Runs the option entrust submission once the user confirms the dialog built by
 * SubmitClickListener, passing the first two parts of the clicked button's split tag.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.content.DialogInterface;

final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final SubmitClickListener parent;
    final String[] codes;

    ConfirmClickListener(SubmitClickListener submitclicklistener, String[] as) {
        parent = submitclicklistener;
        codes = as;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // codes comes from splitting the button tag on "-", so the tag must have had at least two
        // parts.
        parent.entrust.submit(codes[0], codes[1]);
    }
}
