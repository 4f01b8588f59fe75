package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Message;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 期货结算单查询：1521 shows the bill and enables the confirm button, 1008 reports the bill
 * confirmation.
 */
final class BillHandler extends DataResponseHandler {
	final BillActivity activity;

	BillHandler(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(Message msg) {
		activity.dismissProgressDialog();
		ResponseEvent event = (ResponseEvent) msg.obj;
		if (event.getMessageBody() == null) {
			return;
		}
		if (event.getFunctionId() == 1521) {
			String bill = new CheckTabDataRequest(event.getMessageBody()).getCheckTabData();
			activity.contentView.loadDataWithBaseURL(null, "<html>" + bill + "</html>", "text/html", "UTF-8", null);
			activity.confirmButton.setEnabled(true);
		} else if (event.getFunctionId() == 1008) {
			CheckResultRequest result = new CheckResultRequest(event.getMessageBody());
			// A non-empty error number other than "0" is a failure.
			if (!StringUtils.isEmpty(result.getErrorNo()) && !"0".equals(result.getErrorNo())) {
				StringUtils.showToast(activity, "确认失败。" + result.getErrorInfo());
			} else {
				StringUtils.showToast(activity, "确认成功");
			}
		}
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}
}
