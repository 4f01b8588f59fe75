/*
 * Handles trade server replies for the futures trade menu. A nonzero return code dismisses
 * progress and shows the error text. Otherwise progress is dismissed, and a function 1500 holdings
 * reply that parses is loaded into the current session's account records.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.application.base.WinnerApplication;

final class FuturesTradeHandler extends Handler {

	final FuturesTradeActivity activity;

	FuturesTradeHandler(FuturesTradeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResponseEvent e = (ResponseEvent) msg.obj;
		if (e.getReturnCode() != 0) {
			activity.dismissProgressDialog();
			activity.showToast(e.getErrorInfo());
			return;
		}

		int functioNo = e.getFunctionId();
		byte[] data = e.getMessageBody();
		// Progress is dismissed before the body check, so a reply with no body still clears the
		// dialog.
		activity.dismissProgressDialog();
		if (data != null) {
			switch (functioNo) {
			case 1500:// 持仓
				FuturesPositionRequest packet = new FuturesPositionRequest(data);
				if (packet.asObject() != null) {
					// 做持仓记录
					WinnerApplication
							.getInstance()
							.getCacheManager()
							.getCurrentSession()
							.loadAccountsFromRecords(packet);
				}
				break;
			}
		}

	}

}
