/*
 * Shows the activity's dialog whose id is held in resetDialogId, the same id that
 * UserSetDialogListener dismisses on its negative button.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

final class ShowDialogClickListener implements android.preference.Preference.OnPreferenceClickListener {
	ShowDialogClickListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.showDialog(activity.resetDialogId);
		return true;
	}

	final UserSetActivity activity;
}
