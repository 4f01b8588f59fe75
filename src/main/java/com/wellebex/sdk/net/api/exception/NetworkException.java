package com.wellebex.sdk.net.api.exception;

public class NetworkException extends Exception {
	public NetworkException(String message) {
		super(message);
	}
}
