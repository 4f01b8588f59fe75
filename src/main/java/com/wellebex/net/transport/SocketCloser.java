/*
 * Closes one socket on a background thread for SocketTransport.disconnect, so the caller isn't
 * blocked; any failure to close is ignored.
 */
package com.wellebex.net.transport;

import java.io.IOException;
import java.net.Socket;

final class SocketCloser implements Runnable {
	final SocketTransport owner;

	private final Socket socket;

	SocketCloser(SocketTransport clientConnection, Socket socket) {
		this.owner = clientConnection;
		this.socket = socket;
	}

	@Override
	public final void run() {
		try {
			this.socket.close();
		} catch (IOException ioe) {
			String tag = SocketTransport.TAG;
		}
	}
}
