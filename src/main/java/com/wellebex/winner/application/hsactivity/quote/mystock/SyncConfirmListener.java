/*
 * Dialog button listener that opens the home page on any button, ignoring the dialog; it does the
 * same as SyncCancelListener.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.util.PageNavigator;

final class SyncConfirmListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;
	
	SyncConfirmListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PageNavigator.openHome(activity);
	}
}
