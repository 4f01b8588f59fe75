package com.wellebex.sdk.net.common.exception;

public class TransportException extends RuntimeException {
	public TransportException(String message) {
		super(message);
	}
}
