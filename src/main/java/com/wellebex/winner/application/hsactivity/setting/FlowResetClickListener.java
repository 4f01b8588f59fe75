/*
 * Asks for confirmation before resetting the traffic statistics. Only the positive button acts,
 * through FlowResetConfirmListener; the negative button has no listener, so it just closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

final class FlowResetClickListener implements android.preference.Preference.OnPreferenceClickListener { 
	FlowResetClickListener(UserSetActivity usersetactivity) {
		activity = usersetactivity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		(new android.app.AlertDialog.Builder(activity))
		.setTitle("\u6D41\u91CF\u91CD\u7F6E")
		.setMessage("\u786E\u5B9A\u91CD\u7F6E\u6D41\u91CF\u7EDF\u8BA1\uFF1F")
		.setPositiveButton(com.wellebex.stockwinner.hbtjs.R.string.dialog_ok_btn_text, new FlowResetConfirmListener(this))
		.setNegativeButton(com.wellebex.stockwinner.hbtjs.R.string.dialog_cancel_btn_text, null).show();
		return true;
	}

	final UserSetActivity activity;
}
