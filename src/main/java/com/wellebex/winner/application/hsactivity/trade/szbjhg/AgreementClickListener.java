/*
 * Opens the agreement tied to a clicked view: the clicked view's id is the key into the agreements
 * held by the AgreementSignEntrustView, and the stored pair goes to its showAgreement.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

final class AgreementClickListener implements View.OnClickListener {

    AgreementClickListener(AgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        String[] agreement;
        // Returns quietly when there are no agreements, none is stored under this id, or the entry
        // has fewer than two strings, so indexes 0 and 1 below always exist.
        if ((view.agreements == null) || (view.agreements.size() <= 0)
                || ((agreement = (String[]) view.agreements.get(clicked.getId())) == null)
                || (agreement.length < 2))
            return;
        view.showAgreement(agreement[0], agreement[1]);
    }

    final AgreementSignEntrustView view;
}
