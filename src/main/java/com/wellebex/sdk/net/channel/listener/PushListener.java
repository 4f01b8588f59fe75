package com.wellebex.sdk.net.channel.listener;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Receives the replies and pushed messages of a connection.
 */
public abstract class PushListener {
	public void send(ResponseEvent response) {
		onResponse(response);
	}

	public abstract void onResponse(ResponseEvent response);
}
