/*
 * Receives network replies for the bill screen. onMessage closes the progress dialog and, when the
 * reply has a body, posts a BillResponseTask to the UI thread to decode and show it;
 * handleResponse does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**   
 * @Description: 查询结算单
 */
final class BillHandler extends DataResponseHandler {
	final StraitBillActivity activity;

	BillHandler(StraitBillActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void handleResponse(ResponseEvent event) {

	}

	@Override
	public final void onMessage(Message msg) {
		activity.dismissProgressDialog();
		ResponseEvent event = (ResponseEvent) msg.obj;
		int funcId = event.getFunctionId();
		byte[] buffer = event.getMessageBody();
		// A reply without a body only closes the dialog, so nothing is shown and search stays
		// disabled.
		if (buffer != null) {
			activity.runOnUiThread(new BillResponseTask(activity,
					funcId, buffer));
		}
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

}
