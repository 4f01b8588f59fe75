package com.wellebex.sdk.net.common.channel;

import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * A channel of a session (socket, HTTP, HTTPS): it sends the session's messages to the current
 * server and hands what comes back to the session.
 */
public abstract class AbstractTransport {
	public static final String TAG = "Transport";

	public final SessionConnection session;

	public ServerAddress serverAddress;

	public volatile boolean running;

	protected AbstractTransport(SessionConnection session) {
		this.session = session;
	}

	public void connect(ServerAddress serverAddress) {
		this.serverAddress = serverAddress;
		running = true;
		start();
		onEvent(1);
	}

	/** Points the channel at another server; the next reconnect uses it. */
	public void switchServer(ServerAddress serverAddress) {
		this.serverAddress = serverAddress;
	}

	public void shutdown() {
		close();
	}

	protected void ensureStarted() {
		start();
	}

	/** Called with a non-zero id when the channel should connect. */
	protected void onEvent(int eventId) {
	}

	/** Sends at once, outside the send queue. */
	public void sendMessage(ResponseEvent request) {
		send(request);
	}

	public abstract void send(Object object);

	public abstract void sendBytes(byte[] bytes);

	public abstract boolean close();

	public abstract void start();

	public abstract void flushPending();
}
