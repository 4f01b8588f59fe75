/*
 * Close-button handler that dismisses the owner's popup, which initPopup must already have
 * created.
 */
package com.wellebex.winner.application.base;

import android.view.View;

/**
 * 关闭公告按钮的监听器
 */
final class NoticeCloseListener implements View.OnClickListener {
	
	final HomeNoticeDialog owner;
	
	NoticeCloseListener(HomeNoticeDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.popupWindow.dismiss();
	}
}
