package com.wellebex.net.transport;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts only the host of the server that the channel is connected to.
 */
final class HttpsHostnameVerifier implements HostnameVerifier {
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	final HttpsTransport owner;

	HttpsHostnameVerifier(HttpsTransport owner) {
		this.owner = owner;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return owner.serverAddress != null && hostname.equalsIgnoreCase(owner.serverAddress.getHost())
				&& PLATFORM_VERIFIER.verify(hostname, session);
	}
}
