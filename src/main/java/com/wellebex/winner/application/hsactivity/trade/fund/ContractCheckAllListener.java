/*
 * Enables the contract dialog's agree button only when every box in the signer's
 * contractCheckBoxes is checked, and re-checks the whole list whenever any one box changes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class ContractCheckAllListener implements CompoundButton.OnCheckedChangeListener {

    final FundAgreementSigner owner;

    ContractCheckAllListener(FundAgreementSigner fundagreementsigner) {
        owner = fundagreementsigner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {

        // With no boxes registered nothing changes, so the button keeps the disabled state set
        // when the dialog was shown.
        if ((owner.contractCheckBoxes == null) || (owner.contractCheckBoxes.size() == 0)) {
            return;
        }
        boolean isAllChecked = true;
        for (CheckBox chek : owner.contractCheckBoxes) {
            if (!chek.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        owner.contractDialog.getPositiveButton().setEnabled(isAllChecked);
    }

}
