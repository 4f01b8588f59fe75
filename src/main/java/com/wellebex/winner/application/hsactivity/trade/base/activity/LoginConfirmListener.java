/*
 * Dialog button listener that finishes a login by passing the stored reply to
 * LoginResultHandler.navigateAfterLogin; it is used for the account alert shown when the
 * safety-info feature is off.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.widget.LeftClickListener;

final class LoginConfirmListener implements LeftClickListener {
	final LoginResultHandler handler;
	final ResponseEvent message;

	LoginConfirmListener(LoginResultHandler handler, ResponseEvent message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void onLeftClick() {
		handler.navigateAfterLogin(message);
	}

}
