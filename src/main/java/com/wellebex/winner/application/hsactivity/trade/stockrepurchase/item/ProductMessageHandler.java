package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class ProductMessageHandler extends DataResponseHandler {
	final RepurchaseProductView productView;

	ProductMessageHandler(RepurchaseProductView productView) {
		this.productView = productView;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onMessage(Message message) {
		// Only ResponseEvent payloads reach the view. Null or other objects are dropped.
		if (message.obj == null) {
			return;
		}

		if (message.obj instanceof ResponseEvent) {
			ResponseEvent responseevent = (ResponseEvent) message.obj;
			RepurchaseProductView.handleProductResponse(productView, responseevent);
			return;
		}
	}
}
