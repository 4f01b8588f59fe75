/*
 * Ends the activity held by the ResponseRunnable's owner on any dialog button click, ignoring the
 * dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class FinishTradeDialogListener3 implements DialogInterface.OnClickListener {
	final ResponseRunnable host;
	
	FinishTradeDialogListener3(ResponseRunnable r) {
		host = r;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		host.owner.activity.finish();
	}
}
