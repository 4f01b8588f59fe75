/*
 * Passes each response given to this listener on to the Android Handler set beforehand. When
 * NetworkManager has retry enabled, the event goes as the obj of a new Message; otherwise
 * MessageDispatcher delivers it to that handler.
 */
package com.wellebex.net.client.session;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.net.NetworkManager;
import com.wellebex.sdk.net.client.support.MessageDispatcher;

public final class HandlerTransport extends PushListener {
	private Handler handler = null;

	public final void setHandler(final Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void onResponse(final ResponseEvent response) {
		if (NetworkManager.getInstance().isRetryEnabled()) {
			Message msg = new Message();
			msg.obj = response;
			handler.sendMessage(msg);
		} else {
			MessageDispatcher.getInstance().dispatch(handler, response);
		}
	}
}
