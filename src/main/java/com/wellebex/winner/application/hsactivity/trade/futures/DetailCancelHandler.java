/*
 * Receives server replies for the order detail screen and first dismisses the progress dialog. A
 * nonzero return code shows the error text as a toast. A function 1005 cancel reply that parses
 * shows a result dialog whose button refreshes the lists and closes the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.util.StringUtils;

final class DetailCancelHandler extends Handler {

	final FuturesDetailActivity activity;

	DetailCancelHandler(FuturesDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.activity.dismissProgressDialog();
		ResponseEvent e = (ResponseEvent) msg.obj;
		if (e.getReturnCode() != 0) {
			this.activity.dismissProgressDialog();
			StringUtils.showToast(e.getErrorInfo());
			return;
		}

		int functioNo = e.getFunctionId();
		byte[] data = e.getMessageBody();
		if (data != null) {
			this.activity.dismissProgressDialog();
			switch (functioNo) {
			case 1005:// 撤单
				// Replies with a null body, or with any other function id, end here after progress
				// has been dismissed.
				if (new EntrustCancelRequest(data).asObject() != null) {
					new AlertDialog.Builder(this.activity)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage("期货撤单成功！").setTitle("撤单结果")
							.setPositiveButton("关闭",
									new CancelResultDialogListener(this))
							.show();
				}
				break;
			}
		}

	}

}
