/*
 * Keeps the positive button of the given ConfirmDialog enabled only while the agreement checkbox
 * this listener is attached to is checked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.base.items.ConfirmDialog;

final class AgreementBoxListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FundAgreementSigner owner;
    final ConfirmDialog dialog;

    AgreementBoxListener(FundAgreementSigner fundagreementsigner, ConfirmDialog confirmDialog) {
        owner = fundagreementsigner;
        dialog = confirmDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean result) {
        // The checked state is passed straight through, so unchecking the box disables the button
        // again.
        dialog.getPositiveButton().setEnabled(result);
    }
}
