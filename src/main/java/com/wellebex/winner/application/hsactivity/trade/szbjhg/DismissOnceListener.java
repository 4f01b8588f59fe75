/*
 * Dismisses the dialog on the first click only; the dismissed flag stays set, so later clicks
 * routed through the same instance do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

final class DismissOnceListener implements DialogInterface.OnClickListener {
    final AgreementSignEntrustView view;
    boolean dismissed;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dismissed) return;
        dismissed = true;
        dialog.dismiss();
    }

    DismissOnceListener(AgreementSignEntrustView view) {
        this.view = view;
    }
}
