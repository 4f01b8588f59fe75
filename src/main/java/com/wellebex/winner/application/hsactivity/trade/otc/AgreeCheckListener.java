/*
 * Lets the signature dialog's positive button follow the agreement checkbox, but only while the
 * static sRightsCheckEnabled flag on EtcContractFlow is still true.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CompoundButton;

final class AgreeCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final EtcContractFlow owner;

	AgreeCheckListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(
			CompoundButton buttonView,
			boolean isChecked) {
		if (EtcContractFlow.sRightsCheckEnabled) {
			owner.signatureDialog
					.getButton().setEnabled(
							isChecked);
		}
	}
}
