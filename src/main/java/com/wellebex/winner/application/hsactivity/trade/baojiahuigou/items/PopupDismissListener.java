package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Message;
import android.widget.PopupWindow;

/**
 * When the detail popup closes, asks the list's handler to scroll back by the offset it was moved
 * up for the popup (message 101, offset in arg1; offset is negative, so arg1 undoes the move).
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final BjhgTradeViewItem item;
	final int offset;

	PopupDismissListener(BjhgTradeViewItem item, int offset) {
		this.item = item;
		this.offset = offset;
	}

	@Override
	public final void onDismiss() {
		Message.obtain(item.handler, 101, offset, 0).sendToTarget();
	}
}
