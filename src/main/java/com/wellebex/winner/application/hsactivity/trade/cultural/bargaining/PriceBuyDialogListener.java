/*
 * Dialog click listener that calls refreshData on the held PriceBuyActivity for whichever button
 * it is attached to, ignoring the dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.content.DialogInterface;

final class PriceBuyDialogListener implements DialogInterface.OnClickListener {
    final PriceBuyActivity activity;
    
    PriceBuyDialogListener(PriceBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override  
    public final void onClick(DialogInterface dialog, int i) {
        this.activity.refreshData();
    }
}
