/*
 * Turns the end-date field of the new repurchase screen back on when its date picker closes,
 * undoing the disable that EntrustDateClickListener applies when it opens the picker.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class DateDialogDismissListener implements DialogInterface.OnDismissListener {

	final EntrustDateClickListener clickListener;
	
	DateDialogDismissListener(EntrustDateClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		clickListener.activity.endDateEdit.setEnabled(true);
	}
	
}
