package com.wellebex.push.exception;

/**
 * An error of the push connection.
 */
public class PushException extends Exception {
	public PushException(String message) {
		super(message);
	}
}
