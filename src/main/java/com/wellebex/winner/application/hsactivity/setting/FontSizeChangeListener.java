/*
 * Validates a font size typed into a preference and, when it is valid, applies it to
 * InfoContentPopup.textSize.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;

final class FontSizeChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
	FontSizeChangeListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		int i;
		Toast toast;
		try {
			i = Integer.valueOf(obj.toString());
		} catch (NumberFormatException numberformatexception) {
			toast = Toast.makeText(activity.getApplicationContext(), "\u8BF7\u8F93\u5165\u6570\u5B57", Toast.LENGTH_LONG);
			toast.show();
			// Returning false rejects the change, so the preference keeps its old value.
			return false;
		}
		// The accepted range is 8 to 24 inclusive: 8 and 24 pass, while 7 and 25 are rejected.
		if (i > 24 || i < 8) {
			toast = Toast.makeText(activity.getApplicationContext(), (new StringBuilder("\u6570\u5B57\u5E94\u8BE5\u5728")).append(8).append("\u548C").append(24).append("\u4E4B\u95F4").toString(), Toast.LENGTH_LONG); 
			toast.show();
			return false;
		}
		// Only the static field is changed here; returning true lets the preference framework
		// accept the new value.
		InfoContentPopup.textSize = i;
		Toast.makeText(activity.getApplicationContext(), "\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT).show();
		return true;
	}

	final UserSetActivity activity;
}
