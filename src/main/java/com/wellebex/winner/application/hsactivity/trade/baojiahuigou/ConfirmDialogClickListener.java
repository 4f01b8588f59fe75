/*
 * Handles the positive button of the cancel confirmation dialog: it closes the dialog first, then
 * asks the activity to submit the cancel with the flag "1".
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;
	
	ConfirmDialogClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		TiQianGouHuiYuYueCheXiaoChaXunActivity.submitCancel(activity, "1");
	}
}
