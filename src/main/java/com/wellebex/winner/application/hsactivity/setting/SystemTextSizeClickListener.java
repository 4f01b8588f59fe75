package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * Opens the system text size dialog (dialog id 3).
 */
final class SystemTextSizeClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	SystemTextSizeClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.showDialog(3);
		return true;
	}
}
