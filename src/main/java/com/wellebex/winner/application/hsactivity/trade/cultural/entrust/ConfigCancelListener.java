/*
 * Cancel-button handler for the trade confirmation dialog; it only closes the entrust page's
 * progress dialog, and no request is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

final class ConfigCancelListener implements DialogInterface.OnClickListener {

	final SelectedTransactionsConfigActivity activity;

	ConfigCancelListener(SelectedTransactionsConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.getEntrustPage().dismissProgressDialog();
	}
}
