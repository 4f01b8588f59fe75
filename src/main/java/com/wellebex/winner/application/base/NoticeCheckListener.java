/*
 * Handles the popup checkbox. For the extended notice it writes is_common_notice_switch_open as
 * "true" or "false". For the plain notice, checking stores false for the current key so
 * checkAndShow stops showing it, and unchecking stores true. These plain-notice flags stay in
 * memory until saveReadStates runs.
 */
package com.wellebex.winner.application.base;

import android.widget.CompoundButton;

/**
 * checkbox勾选后的监听器
 */
final class NoticeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HomeNoticeDialog owner;
	
	NoticeCheckListener(HomeNoticeDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.isExNotice) {
			if (isChecked) {
				WinnerApplication.getInstance().getPreferences().putString("is_common_notice_switch_open", "true");
			}else {
				WinnerApplication.getInstance().getPreferences().putString("is_common_notice_switch_open", "false");
			}
		}else {
			if (isChecked) {
				owner.noticeReadStates.put(owner.noticeKey, false);
			}else {
				owner.noticeReadStates.put(owner.noticeKey, true);
			}
		}
	}
}
