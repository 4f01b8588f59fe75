/*
 * Ties the enabled state of the view's newMoney field to a compound button, so the field can be
 * edited only while the button is checked.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    CheckedChangeListener(AgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.view.newMoney.setEnabled(isChecked);
    }

    final AgreementSignEntrustView view;
}
