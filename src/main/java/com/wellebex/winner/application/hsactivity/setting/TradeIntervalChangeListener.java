/*
 * Checks a trade interval entered in minutes, converts it to seconds and stores it as a string
 * under trade_timeinterval. The success toast is shown after the value is stored.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

final class TradeIntervalChangeListener implements android.preference.Preference.OnPreferenceChangeListener {

	TradeIntervalChangeListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		int i;
		try {
			// Minutes are multiplied by 60 before the range test, so 1 to 1440 minutes maps to 60
			// to 86400 seconds; for example, 30 gives 1800.
			i = Integer.valueOf(obj.toString()).intValue() * 60;
			// An out-of-range value throws into the same catch as non-numeric input, so both show
			// one toast and return false.
			if (i < 60 || i > 0x15180)
				throw new NumberFormatException();
		} catch (NumberFormatException numberformatexception) {
			Toast.makeText(activity.getApplicationContext(), "\u8F93\u5165\u9650\u5B9A\u4E3A1-1440\u5206\u949F", Toast.LENGTH_LONG)
					.show();
			return false;
		}
		WinnerApplication.getInstance().getPreferences().putValue("trade_timeinterval", String.valueOf(i));
		Toast.makeText(activity.getApplicationContext(), "\u4FEE\u6539\u6210\u529F,\u91CD\u542F\u7A0B\u5E8F\u540E\u751F\u6548", Toast.LENGTH_SHORT).show();
		return true;
	}

	final UserSetActivity activity;
}
