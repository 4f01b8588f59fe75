/*
 * Applies the account picked in the selection dialog. The tapped index picks an entry from the
 * view's choices array, then the dialog is dismissed and the view's reference to it is set to
 * null.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * Handles account selection dialog click.
 */
final class TradeNormalEntrustDialogClickListener implements DialogInterface.OnClickListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustDialogClickListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null dialog reference makes the click do nothing. Nulling the reference after
        // dismissal means a late second click cannot select an account twice.
        if (this.view.alertDialog != null) {
            this.view.selectAccount(this.view.choices[i]);
            this.view.alertDialog.dismiss();
            this.view.alertDialog = null;
        }
    }
}
