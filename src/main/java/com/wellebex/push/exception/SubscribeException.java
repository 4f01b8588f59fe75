package com.wellebex.push.exception;

/**
 * A subscription that could not be sent.
 */
public class SubscribeException extends PushException {
	public SubscribeException(String message) {
		super(message);
	}
}
