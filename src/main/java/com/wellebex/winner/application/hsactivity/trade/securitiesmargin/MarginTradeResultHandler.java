/*
 * Turns trade responses for MarginTradeActivity into session updates. A non-zero return code shows
 * the error text in a toast; otherwise the progress dialog is closed, a 407 body is loaded as the
 * session's accounts and a 415 body becomes its client context.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.message.LoginRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

final class MarginTradeResultHandler extends Handler {
private final MarginTradeActivity activity;

MarginTradeResultHandler(MarginTradeActivity activity) {
	this.activity = activity;
}

@Override
public final void handleMessage(Message msg) {
	super.handleMessage(msg);
	// msg.obj must be a ResponseEvent; any other payload fails at the cast.
	ResponseEvent event = (ResponseEvent) msg.obj;
	if (event.getReturnCode() != 0) {
		StringUtils.showToast(event.getErrorInfo());
	} else {
		int functionId = event.getFunctionId();
		byte[] data = event.getMessageBody();
		this.activity.dismissProgressDialog();
		if (data != null) {
			if (functionId == 407) {
				AgreementStatusQuery protocol =
					new AgreementStatusQuery(data);
				// A body that does not parse to an object leaves the session unchanged; function
				// ids other than these two are ignored.
				if (protocol.asObject() != null)
					WinnerApplication.getInstance().getCacheManager()
							.getCurrentSession().loadAccounts(protocol);
			} else if (functionId == 415) {
				LoginRequest loginRequest = new LoginRequest(data);

				if (loginRequest.asObject() != null)
					WinnerApplication.getInstance().getCacheManager()
							.getCurrentSession().setClientContext(loginRequest);
			}
		}
	}
}

}
