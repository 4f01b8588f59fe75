package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * Buttons for the reset dialog.
 */
final class UserSetDialogListener implements android.content.DialogInterface.OnClickListener {
	UserSetDialogListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; any other button is ignored.
		if (i == -2)
			activity.dismissDialog(activity.resetDialogId);
		else
		if (i == -1)
			activity.resetAllData();
	}

	final UserSetActivity activity;
}
