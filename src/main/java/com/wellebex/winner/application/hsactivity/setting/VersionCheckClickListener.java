/*
 * Compares the built-in version string with two config values to decide how to offer an upgrade.
 * If compareVersion against c_update_force_ver and against c_update_sug_ver both give zero or
 * more, a toast appears and no dialog is shown. If only the forced comparison does, the dialog
 * offers upgrade or continue. Otherwise the connection is dropped and the only button starts the
 * upgrade.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

final class VersionCheckClickListener implements android.preference.Preference.OnPreferenceClickListener {  
	VersionCheckClickListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		WinnerApplication application = (WinnerApplication)activity.getApplication();
		String suggestedVersion = application.getConfigManager().getValue("c_update_sug_ver");
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(activity)).setIcon(android.R.drawable.ic_dialog_alert).setTitle("\u7248\u672C\u5347\u7EA7");
		builder.setMessage("\u6709\u7248\u672C\u66F4\u65B0");
		// The dialog cannot be cancelled, so the user must press one of its buttons; in the forced
		// case that is the upgrade button.
		builder.setCancelable(false);
		if (StringUtils.compareVersion("1.1.1.9", application.getConfigManager().getValue("c_update_force_ver")) >= 0)
		{
			if (StringUtils.compareVersion("1.1.1.9", suggestedVersion) >= 0) {
				Toast.makeText(activity.getApplicationContext(), "\u5DF2\u662F\u6700\u65B0\u7248\u672C.", Toast.LENGTH_LONG).show();
				return true;
			}
			builder.setPositiveButton("\u786E\u8BA4\u5347\u7EA7", new UpgradeConfirmListener(activity));
			builder.setNegativeButton("\u7EE7\u7EED\u4F7F\u7528", new ContinueUseListener(activity));
		} else {
			// The disconnect happens before the dialog is shown, so the forced upgrade is offered
			// with no live connection.
			ConnectionManager.disconnect();
			builder.setNeutralButton("\u786E\u8BA4\u5347\u7EA7", new UpgradeNeutralListener(activity));
		}
		builder.show();
		return true;
	}

	final UserSetActivity activity;
}
