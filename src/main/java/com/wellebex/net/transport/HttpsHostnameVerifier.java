package com.wellebex.net.transport;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts only the host of the server that the channel is connected to.
 */
final class HttpsHostnameVerifier implements HostnameVerifier {
	final HttpsTransport owner;

	HttpsHostnameVerifier(HttpsTransport owner) {
		this.owner = owner;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return owner.serverAddress != null && hostname.equalsIgnoreCase(owner.serverAddress.getHost());
	}
}
