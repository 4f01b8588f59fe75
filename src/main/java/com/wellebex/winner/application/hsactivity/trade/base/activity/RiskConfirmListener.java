/*
 * Confirm listener for the account alert dialog that LoginResultHandler shows for 融资融券 logins with
 * the region row hidden; pressing it calls navigateAfterLogin with the stored reply.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * 确认事件
 */
final class RiskConfirmListener implements LeftClickListener {
	final LoginResultHandler handler;
	final ResponseEvent message;

	RiskConfirmListener(LoginResultHandler handler, ResponseEvent message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void onLeftClick() {
		handler.navigateAfterLogin(message);
	}

}
