package com.wellebex.client.transport;

import com.wellebex.client.Connection;
import com.wellebex.client.exception.ConnectionException;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.net.api.exception.NetworkException;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Sends the push client's messages over the session connection; replies come back to
 * Connection.replyHandler, messages the server pushes to Connection.messageHandler.
 */
public final class Transport {
	public static final Object lock = new Object();

	private static com.wellebex.sdk.net.api.connection.Connection connection;

	public static void init(com.wellebex.sdk.net.api.connection.Connection session) throws NetworkException {
		if (session == null) {
			throw new NetworkException("no connection");
		}
		connection = session;
		connection.addResponseListener(Connection.messageHandler);
	}

	public static void close() {
		connection = null;
	}

	public static void send(Message2 message) {
		if (connection != null) {
			connection.sendWithListener((ResponseEvent) message, Connection.replyHandler);
		}
	}

	/** Sends and waits up to timeout ms for the reply with the same request id; null on timeout. */
	public static Message2 sendAndReceive(Message2 message, int timeout) throws ConnectionException {
		if (connection == null) {
			throw new ConnectionException("not connected");
		}
		synchronized (lock) {
			Connection.replyHandler.requestId = message.getInt("11");
			Connection.replyHandler.pendingReply = null;
			send(message);
			long end = System.currentTimeMillis() + timeout;
			while (Connection.replyHandler.pendingReply == null) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					break;
				}
				try {
					lock.wait(left);
				} catch (InterruptedException e) {
					break;
				}
			}
			Message2 reply = Connection.replyHandler.pendingReply;
			Connection.replyHandler.pendingReply = null;
			Connection.replyHandler.requestId = 0;
			return reply;
		}
	}
}
