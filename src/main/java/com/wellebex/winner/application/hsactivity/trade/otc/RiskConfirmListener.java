/*
 * Continues the purchase after the higher-risk warning by calling the flow callback's
 * onRiskConfirmed, whichever button index arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

final class RiskConfirmListener implements
		DialogInterface.OnClickListener {

	final EtcContractFlow owner;

	RiskConfirmListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.callback.onRiskConfirmed();
	}
}
