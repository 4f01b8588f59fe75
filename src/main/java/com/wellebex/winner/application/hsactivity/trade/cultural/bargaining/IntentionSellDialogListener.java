/*
 * Dialog click listener that calls refreshData on the held IntentionSellActivity for whichever
 * button it is attached to, ignoring both the dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.content.DialogInterface;

final class IntentionSellDialogListener implements DialogInterface.OnClickListener {
    final IntentionSellActivity activity;
    
    IntentionSellDialogListener(IntentionSellActivity activity) {
        this.activity = activity;
    }
    
    @Override  
    public final void onClick(DialogInterface dialog, int i) {
        this.activity.refreshData();
    }
}
