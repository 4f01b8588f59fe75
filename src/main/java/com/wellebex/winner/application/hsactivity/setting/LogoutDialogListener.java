/*
 * Exits the whole application through the static WinnerApplication.exitApplication call, whatever
 * button index the dialog reports.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {
	LogoutDialogListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		WinnerApplication.getInstance();
		WinnerApplication.exitApplication();
	}

	final UserSetActivity activity;
}
