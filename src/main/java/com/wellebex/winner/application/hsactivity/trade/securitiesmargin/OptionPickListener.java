package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Writes the picked option into ptStockAccountEdit. which must index the same array the dialog was built
 * from.
 */
final class OptionPickListener implements DialogInterface.OnClickListener {

    final DanBWDActivity activity;
    final String[] options;

    OptionPickListener(DanBWDActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.ptStockAccountEdit.setText(this.options[which]);
    }
}
