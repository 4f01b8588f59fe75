package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK button of the "already signed" notice: there is nothing left to sign, so the page closes.
 */
final class SignedDialogListener implements DialogInterface.OnClickListener {
	final FundEtcContractAgreementSignActivity activity;

	SignedDialogListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
