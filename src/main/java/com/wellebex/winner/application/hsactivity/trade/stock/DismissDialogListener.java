/*
 * Dialog button handler for BankSecuritiesActivity that simply closes the dialog whose button was
 * pressed; the button index plays no part.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final BankSecuritiesActivity activity;
	
	DismissDialogListener(BankSecuritiesActivity bankSecuritiesActivity) {
		activity = bankSecuritiesActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
