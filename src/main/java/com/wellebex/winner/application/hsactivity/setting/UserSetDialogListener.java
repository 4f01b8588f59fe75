/*
 * Answers the reset dialog: the negative button dismisses the dialog under resetDialogId, and the
 * positive button calls activity.resetAllData.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

final class UserSetDialogListener implements android.content.DialogInterface.OnClickListener {
	UserSetDialogListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Any other button is ignored.
		if (i == DialogInterface.BUTTON_NEGATIVE)
			activity.dismissDialog(activity.resetDialogId);
		else
		if (i == DialogInterface.BUTTON_POSITIVE)
			activity.resetAllData();
	}

	final UserSetActivity activity;
}
