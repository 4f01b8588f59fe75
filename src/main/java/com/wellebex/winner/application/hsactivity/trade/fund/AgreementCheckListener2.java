/*
 * Ties the agreement checkbox to the submit button. The button follows the checkbox state only
 * while the static canSubmit flag is set; otherwise a change leaves the button as it is.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class AgreementCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final FundEtcContractAgreementSignActivity activity;

    AgreementCheckListener2(FundEtcContractAgreementSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (FundEtcContractAgreementSignActivity.canSubmit) {
            activity.submitButton.setEnabled(isChecked);
        }
    }
}
