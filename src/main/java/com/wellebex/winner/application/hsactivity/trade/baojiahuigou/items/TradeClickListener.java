/*
 * Handles clicks on the row button and popup buttons of BjhgTradeViewItem. It first closes any
 * open popup. When bind set a nonzero action, that action is sent at once as operation_type, along
 * with the row index. Otherwise the pressed popup button's string resource id selects 1 renew, 2
 * change, 3 cancel or 4 withdraw. Any other id opens the popup, but only while the row button is
 * on screen. A null handler means the click sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class TradeClickListener implements View.OnClickListener {
	final BjhgTradeViewItem item;

	TradeClickListener(BjhgTradeViewItem i) {
		item = i;
	}

	@Override
	public final void onClick(View v) {
		if (item.popupWindow != null && item.popupWindow.isShowing()) {
			item.popupWindow.dismiss();
		}
		// For example, cancel_flag "1" with no postpone value gives action 4, so a withdraw
		// message goes out without a popup.
		if (item.action != 0) {
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", item.action);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		}
		// Popup buttons carry their string resource ids as view ids, from createButton.
		int id = v.getId();
		switch (id) {
		//续约
		case R.string.bjhg_xuyue_btn:
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", 1);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		//变更
		case R.string.bjhg_change_btn: {
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", 2);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		}
		//取消
		case R.string.bjhg_cancel_btn: {
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", 3);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		}
		//撤单
		case R.string.bjhg_chedan_btn: {
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", 4);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		}
		default:
			// isShown is false when the button or any ancestor is not visible, so a row hidden by
			// bind never opens a popup.
			if (item.cancelButton != null && item.cancelButton.isShown()) {
				item.showOperationPopup(v);
			}
			break;
		}
	}
}
