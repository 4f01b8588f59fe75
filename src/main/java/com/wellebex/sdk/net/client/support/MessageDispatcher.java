package com.wellebex.sdk.net.client.support;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Hands a reply to the handler of its request, as a Message whose obj is the reply.
 */
public final class MessageDispatcher {
	private static final MessageDispatcher instance = new MessageDispatcher();

	public static MessageDispatcher getInstance() {
		return instance;
	}

	public void dispatch(Handler handler, ResponseEvent response) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(0, response));
		}
	}
}
