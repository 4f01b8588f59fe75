package com.wellebex.net.client.session;

import com.wellebex.sdk.net.channel.listener.PushListener;

/**
 * A request waiting for its reply: its id, where the reply goes, and since when it waits.
 */
final class PendingRequest {
	final SessionConnection owner;
	Integer requestId;
	PushListener listener;
	/** Milliseconds to wait; 0 means the network default. */
	int timeout;
	long touchedAt = System.currentTimeMillis();
	boolean completed;

	PendingRequest(SessionConnection owner) {
		this.owner = owner;
	}
}
