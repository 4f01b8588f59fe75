/*
 * Dialog click listener that calls refreshData on the held ConfirmBuyActivity for whichever button
 * it is attached to, ignoring the dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.content.DialogInterface;

final class ConfirmBuyDialogListener implements DialogInterface.OnClickListener {
    final ConfirmBuyActivity activity;
    
    ConfirmBuyDialogListener(ConfirmBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override  
    public final void onClick(DialogInterface dialog, int i) {
        this.activity.refreshData();
    }
}
