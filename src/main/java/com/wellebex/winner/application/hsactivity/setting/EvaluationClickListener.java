/*
 * When the preference is clicked, opens the page registered as "1-90" with the configured
 * web_evaluation_url and a title as intent extras, or shows a toast if no URL is configured.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.StringUtils;

final class EvaluationClickListener implements android.preference.Preference.OnPreferenceClickListener {
	EvaluationClickListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent();
		String url = WinnerApplication.getInstance().getConfigManager().getValue(
				"web_evaluation_url");
		// Only a null config value takes the toast branch.
		if (url != null) {
			intent.putExtra("key_url", url);
			intent.putExtra("activity_title_key", "\u8BC4\u4EF7\u53CD\u9988");
			ActivityNavigator.startPageWithIntent(activity,
					"1-90", intent);
		} else {
			StringUtils.showToast("\u8BC4\u4EF7\u53CD\u9988\u5730\u5740\u672A\u914D\u7F6E\uFF01");
		}
		// Returning true marks the click as handled in both branches.
		return true;
	}

	final UserSetActivity activity;
}
