package com.wellebex.sdk.net.client.support;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.sdk.net.client.message.RequestEnvelope;

/**
 * The handshake of a new socket: a type 32 message with the client's key and secret and the
 * server's handshake data, written straight to the channel.
 */
public final class AuthRequest {
	public static final int TYPE = 32;

	private final SessionConnection session;

	public AuthRequest(SessionConnection session) {
		this.session = session;
	}

	/** Sends the handshake and returns its request id, which the server's answer carries. */
	public int nextRequestId() {
		RequestEnvelope request = new RequestEnvelope();
		request.setFunctionId(TYPE);
		NetworkManager nm = NetworkManager.getInstance();
		if (nm.getClientKey() != null) {
			request.setString("client_key", nm.getClientKey());
		}
		if (nm.getClientSecret() != null) {
			request.setString("client_secret", nm.getClientSecret());
		}
		if (nm.getSessionId() != null) {
			request.setString("session_id", nm.getSessionId());
		}
		if (session.getConfig() != null && session.getConfig().getServerData() != null) {
			request.setBytes("server_data", session.getConfig().getServerData());
		}
		session.getChannel().sendMessage(request);
		return request.getRequestId();
	}
}
