package com.wellebex.client.api;

import com.wellebex.push.exception.SubscribeException;
import com.wellebex.subscription.SubscribeRequest;

/**
 * A session with the push server, through which topics are subscribed and cancelled.
 */
public interface ConnectionListener {
	/** Returns the request id under which the subscription can be cancelled. */
	int subscribe(SubscribeRequest request) throws SubscribeException;

	int cancel(int requestId);
}
