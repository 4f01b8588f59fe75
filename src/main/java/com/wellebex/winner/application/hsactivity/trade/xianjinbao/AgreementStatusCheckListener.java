/*
 * Keeps the agreement screen's date field enabled only while the long-term check box is unticked,
 * so ticking the box blocks date entry.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

final class AgreementStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AgreementStatusActivity activity;

	AgreementStatusCheckListener(AgreementStatusActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			activity.dateEdit.setEnabled(false);
		} else {
			activity.dateEdit.setEnabled(true);
		}
	}
}
