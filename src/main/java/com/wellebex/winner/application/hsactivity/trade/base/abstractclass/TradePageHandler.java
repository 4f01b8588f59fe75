/*
 * Receives network responses for an AbstractTradePage. It closes the page's progress dialog when a
 * request completes or a message arrives, and passes ResponseEvent messages to the page's
 * handleEvent. The page also gets to claim an event as an error before the normal success path
 * runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class TradePageHandler extends DataResponseHandler {

	final AbstractTradePage page;

	TradePageHandler(AbstractTradePage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		page.dismissProgressDialog();
	}

	//分发数据事件的方法
	@Override
	public final void onMessage(Message msg) {
		page.dismissProgressDialog();
		// Messages with no payload or a payload of another type are dropped after the dialog is
		// closed, so handleEvent only ever receives ResponseEvent objects.
		if (msg == null || msg.obj == null || !(msg.obj instanceof ResponseEvent)) {
			return;
		}
		ResponseEvent event = ResponseEvent.class.cast(msg.obj);
		page.handleEvent(event);
	}

	//重写success方法，实现对交易错误的拦截
	@Override
	protected final void onSuccess(ResponseEvent event) {
		// When the page reports that it handled the event as an error, the base success handling
		// is skipped.
		if (page.handleErrorEvent(event)) {
			return;
		}
		super.onSuccess(event);
	}
	
}
