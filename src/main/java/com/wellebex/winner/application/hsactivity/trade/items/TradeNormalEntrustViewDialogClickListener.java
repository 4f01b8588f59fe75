/*
 * Applies the option picked in the selection dialog. The tapped index selects an entry of the
 * view's optionItems as the account, then the dialog is dismissed and the view's reference to it
 * set to null.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * Handles selection dialog item click.
 */
final class TradeNormalEntrustViewDialogClickListener implements DialogInterface.OnClickListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewDialogClickListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null dialog makes the click a no-op. Nulling it after dismissal keeps a late second
        // click from selecting again.
        if (this.view.dialog != null) {
            this.view.selectAccount(this.view.optionItems[i]);
            this.view.dialog.dismiss();
            this.view.dialog = null;
        }
    }
}
