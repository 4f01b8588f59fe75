/*
 * Runs on the UI thread after a reply with a nonzero return code. It shows the server's error
 * text, clears both password fields, redraws the captcha and moves focus to the account spinner.
 * For function 200 or 28017 with error number 716044, it first reloads the activity's safety types
 * from the reply's auth_product_type field, replacing any existing entries.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

final class LoginErrorToastRunnable implements Runnable {
	final LoginResultHandler handler;
	final ResponseEvent message;

	LoginErrorToastRunnable(LoginResultHandler handler, ResponseEvent message) {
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
			// An empty type string leaves the current safety types as they are.
			if (!StringUtils.isEmpty(types)) {
				if (handler.activity.safetyTypes.size() > 0) {
					handler.activity.safetyTypes.clear();
				}
				handler.activity.loadSafetyTypes(types);
			}
		}
		Toast.makeText(handler.activity, message.getErrorInfo(),
				Toast.LENGTH_SHORT).show();
		handler.activity.passwordEdit.setText("");
		handler.activity.safetyPasswordEdit.setText("");
		handler.activity.captchaView.invalidate();
		handler.activity.accountSpinner.requestFocus();
	}

}
