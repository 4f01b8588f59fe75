package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Confirm button of the TA account opening summary: sends the opening request.
 */
final class AccountOpenConfirmListener implements DialogInterface.OnClickListener {
	final FundEtcContractAccountOpenActivity activity;

	AccountOpenConfirmListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundEtcContractAccountOpenActivity.submitOpenAccount(activity);
	}
}
