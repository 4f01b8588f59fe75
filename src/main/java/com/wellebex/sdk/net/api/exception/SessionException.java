package com.wellebex.sdk.net.api.exception;

import com.wellebex.push.exception.PushException;

/** A push session that cannot be opened; callers of the push connection catch it as a PushException. */
public class SessionException extends PushException {
	public SessionException(String message) {
		super(message);
	}
}
