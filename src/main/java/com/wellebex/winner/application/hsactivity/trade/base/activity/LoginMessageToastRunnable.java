/*
 * Does the same form reset as LoginErrorToastRunnable, but for a login reply with return code 0
 * whose parsed error number is not "0". The toast shows the activity's lastAccount, which
 * LoginResultHandler has just set to the reply's error info. The 716044 safety type reload also
 * runs here, and it tests the raw message's error number rather than the parsed one.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

final class LoginMessageToastRunnable implements Runnable {
	final LoginResultHandler handler;
	final ResponseEvent message;

	LoginMessageToastRunnable(LoginResultHandler handler, ResponseEvent message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		if ((message.getFunctionId() == 200 || message.getFunctionId() == 28017)
				&& message.getErrorNo().equals("716044")) {
			TradeRequest safetyTypeEvent = new TradeRequest(
					message.getMessageBody());
			String types = safetyTypeEvent.getString("auth_product_type");
			if (!StringUtils.isEmpty(types)) {
				if (handler.activity.safetyTypes.size() > 0) {
					handler.activity.safetyTypes.clear();
				}
				handler.activity.loadSafetyTypes(types);
			}
		}
		Toast.makeText(handler.activity, handler.activity.lastAccount,
				Toast.LENGTH_SHORT).show();
		handler.activity.passwordEdit.setText("");
		handler.activity.safetyPasswordEdit.setText("");
		handler.activity.captchaView.invalidate();
		handler.activity.accountSpinner.requestFocus();
	}

}
