/*
 * Cancel action of the risk alert: it only dismisses the dialog, so the signing flow ends there
 * and callback is not called.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskAlertCancelListener2 implements DialogInterface.OnClickListener {
	final FundAgreementSigner owner;

	RiskAlertCancelListener2(FundAgreementSigner fundagreementsigner) {
		owner = fundagreementsigner;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
