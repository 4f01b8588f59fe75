/*
 * Pressing 确定 on the success dialog shows the saved text as the current message and empties the
 * edit field, reaching the activity through the handler.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

/**
 * 预留信息修改成功后的点击关闭按钮事件
 */
final class ReservedInfoSaveDialogListener implements DialogInterface.OnClickListener {
	final ReservedInfoEditHandler handler;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.currentMessageView.setText(handler.activity.newInfo);
		handler.activity.modifyMessageEdit.setText("");
	}

	ReservedInfoSaveDialogListener(ReservedInfoEditHandler handler) {
		this.handler = handler;
	}
}
