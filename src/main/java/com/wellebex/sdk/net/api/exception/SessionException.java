package com.wellebex.sdk.net.api.exception;

public class SessionException extends Exception {
	public SessionException(String message) {
		super(message);
	}
}
