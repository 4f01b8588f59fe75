/*
 * Keeps the contract dialog's agree button enabled only while every contract checkbox is ticked,
 * rechecking all boxes on each change.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class AllAgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final EtcContractFlow owner;

	AllAgreeCheckListener(EtcContractFlow owner) {
		this.owner = owner;
	}
	@Override
	public final void onCheckedChanged(
			CompoundButton buttonView,
			boolean isChecked) {
		// With no boxes the button state is left unchanged, so after showContractIntro it stays
		// disabled as shown.
		if (owner.agreeBoxes == null
				|| owner.agreeBoxes.size() == 0) {
			return;
		}
		boolean allCheck = true;
		for (CheckBox checkBox : owner.agreeBoxes) {
			if (!checkBox.isChecked()) {
				allCheck = false;
				break;
			}
		}
		owner.riskDocDialog.getButton().setEnabled(
				allCheck);

	}
}
