/*
 * On a preference click, opens the page registered under "1-1" through ActivityNavigator and
 * returns true, so the click counts as handled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class OpenHelpClickListener implements android.preference.Preference.OnPreferenceClickListener {
	OpenHelpClickListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		ActivityNavigator.startPage(activity, "1-1");
		return true;
	}

	final UserSetActivity activity;
}
