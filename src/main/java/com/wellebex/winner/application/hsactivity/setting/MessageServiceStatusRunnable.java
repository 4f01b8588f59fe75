/*
 * Polls every five seconds while the message service is running. Once the service has stopped, it
 * enables the disable_message_service preference and sets its summary.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.util.StringUtils;

final class MessageServiceStatusRunnable implements Runnable {
	MessageServiceStatusRunnable(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void run() {
		if (!StringUtils.isServiceRunning(StringUtils.getMessageServiceClass(), activity)) {
			activity.findPreference("disable_message_service").setEnabled(true);
			Preference preference = activity.findPreference("disable_message_service");
			preference.setSummary("\u662F\u5426\u7981\u7528\u540E\u53F0\u6D88\u606F\u4E2D\u5FC3\u670D\u52A1");
			return;
		} else {
			// Reposts this same runnable with a 5000 ms delay so the check runs again.
			activity.messageListener.postDelayed(this, 5000L);
			return;
		}
	}

	final UserSetActivity activity;
}
