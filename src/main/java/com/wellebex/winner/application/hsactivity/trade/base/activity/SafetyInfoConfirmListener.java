/*
 * Confirm listener for the safety-info dialog built by LoginResultHandler; pressing its left
 * button calls navigateAfterLogin with the stored login reply, which closes pages and opens the
 * next one.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * 确认事件
 */
final class SafetyInfoConfirmListener implements LeftClickListener {
	final LoginResultHandler handler;
	final ResponseEvent message;

	SafetyInfoConfirmListener(LoginResultHandler handler, ResponseEvent message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void onLeftClick() {
		handler.navigateAfterLogin(message);
	}

}
