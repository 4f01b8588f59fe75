/*
 * When the operation popup closes, posts a message with what 101 and the row position as arg1 to
 * the cash query screen's response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.PopupWindow;

final class CashQueryDismissListener implements PopupWindow.OnDismissListener {
	final CashQueryActivity activity;
	final int position;

	CashQueryDismissListener(CashQueryActivity activity, int pos) {
		this.activity = activity;
		position = pos;
	}

	@Override
	public final void onDismiss() {
		// Message.obtain takes a pooled message, and sendToTarget queues it on that handler.
		Message.obtain(activity.responseCallback, 101, position, 0).sendToTarget();
	}
}
