package com.wellebex.sdk.net.client.message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * The message the app sends and receives. Each new envelope takes the next request id; a reply
 * read into one takes the id it carries.
 */
public class RequestEnvelope extends ResponseEvent {
	private static int lastRequestId = 0;

	public RequestEnvelope() {
		setLong(REQUEST_ID, nextRequestId());
	}

	private static synchronized int nextRequestId() {
		if (lastRequestId == Integer.MAX_VALUE) {
			lastRequestId = 0;
		}
		return ++lastRequestId;
	}

	public void setLong(String name, long value) {
		setString(name, String.valueOf(value));
	}
}
