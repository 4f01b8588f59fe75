/*
 * Routes trade responses for the sell screen: a message without a ResponseEvent is dropped, a
 * nonzero return code goes to onSuccess, and a zero code goes to the activity's
 * handleOtherMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class CulturalSellHandler extends DataResponseHandler {
	
	final CulturalSellActivity activity;

	CulturalSellHandler(CulturalSellActivity curltureSellActivity) {
		super();
		this.activity = curltureSellActivity;
	}

	@Override
	public final void onMessage(final Message msg) {
		// msg.obj must hold a ResponseEvent or null; any other type fails this cast.
		ResponseEvent event = (ResponseEvent) msg.obj;
		if (event == null) {
			return;
		}

		// 返回码非0时交由父类处理
		if (event.getReturnCode() != 0) {
			onSuccess(event);
			return;
		}
		
		this.activity.handleOtherMessage(event);
	}

	@Override
	public final void onComplete() {
	}
	
	
}
