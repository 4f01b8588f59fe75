/*
 * Handles clicks on the row button and popup buttons of BjhgTiQianGouHuiViewItem. It first closes
 * any open popup. It then sends a Message to the item's handler with the row index and an
 * operation_type: the item's buttonState, or the code matched to the pressed popup button's id. An
 * id that matches no choice, such as the row button's when buttonState is 0, opens the popup
 * instead. With a null handler, nothing is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class TiQianGouHuiClickListener implements View.OnClickListener {
	final BjhgTiQianGouHuiViewItem item;

	TiQianGouHuiClickListener(BjhgTiQianGouHuiViewItem i) {
		item = i;
	}

	@Override
	public final void onClick(View v) {
		// Closing first means a popup button press also removes its popup before the message goes
		// out.
		if (item.popupWindow != null && item.popupWindow.isShowing()) {
			item.popupWindow.dismiss();
		}

		//第一层判断 为1时可以进行立即回购，为0时进入第二层判断
		if(item.buttonState !=0){
			if (item.handler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.index);
				bundle.putInt("operation_type", item.buttonState);
				msg.setData(bundle);
				item.handler.sendMessage(msg);
			}
			return;
		}

		// Popup button ids are their string resource ids, set in createButton.
		int id = v.getId();
		switch (id){
			//立即回购
			case R.string.bjhg_lijigouhui_btn:
				if (item.handler != null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("index", item.index);
					bundle.putInt("operation_type", 1);
					msg.setData(bundle);
					item.handler.sendMessage(msg);
				}
				return;
			case R.string.bjhg_yuyuegouhui_btn: //预约购回
				if (item.handler != null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("index", item.index);
					bundle.putInt("operation_type", 2);
					msg.setData(bundle);
					item.handler.sendMessage(msg);
				}
				return;
			case R.string.bjhg_quxiaoyuyue_btn: //取消预约
				if (item.handler != null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("index", item.index);
					bundle.putInt("operation_type", 3);
					msg.setData(bundle);
					item.handler.sendMessage(msg);
				}
				return;
			default:
				// Reached by the row button when buttonState is 0.
				item.showOperationPopup(v);
				break;
		}
	}
}
