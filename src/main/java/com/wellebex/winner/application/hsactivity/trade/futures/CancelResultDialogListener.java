/*
 * Close button of the cancellation result dialog: marks both order lists for refresh through their
 * static needRefresh flags, then finishes the detail activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class CancelResultDialogListener implements DialogInterface.OnClickListener {

	final DetailCancelHandler handler;

	CancelResultDialogListener(DetailCancelHandler handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog, int id) {
		FuturesChaCheWeiTuo.needRefresh = true;
		FuturesWeiTuoActivity.needRefresh = true;
		this.handler.activity.finish();
	}
}
