/*
 * Mirrors the agreement checkbox state onto the positive button of the signer's signDialog, read
 * at click time, so it follows whichever dialog showSignDialog created last.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class AgreementCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FundAgreementSigner owner;

    AgreementCheckListener(FundAgreementSigner fundagreementsigner) {
        owner = fundagreementsigner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean result) {
        owner.signDialog.getPositiveButton().setEnabled(result);
    }
}
