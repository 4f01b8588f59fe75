/*
 * Dialog button listener that only dismisses its dialog; onClick never reads the stored activity
 * reference.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;
	
	DismissDialogListener2(EditMyStockActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
