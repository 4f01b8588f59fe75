/*
 * Dialog button handler that finishes the activity reached through host.owner.activity for
 * whichever button was pressed; which is not examined.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class FinishTradeDialogListener implements DialogInterface.OnClickListener {
	final ResponseRunnable host;
	
	FinishTradeDialogListener(ResponseRunnable r) {
		host = r;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		host.owner.activity.finish();
	}
}
