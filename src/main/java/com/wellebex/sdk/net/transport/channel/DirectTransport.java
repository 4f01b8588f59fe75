package com.wellebex.sdk.net.transport.channel;

import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.transport.SocketTransport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A socket channel straight to the server's main port, where SocketTransport uses the backup
 * port.
 */
public class DirectTransport extends SocketTransport {
	public DirectTransport(SessionConnection session) {
		super(session);
	}

	@Override
	protected boolean openSocket() {
		if (socket != null && socket.isConnected()) {
			return true;
		}
		socket = new Socket();
		try {
			socket.setTcpNoDelay(true);
			socket.connect(new InetSocketAddress(serverAddress.getHost(), serverAddress.getPort()),
					serverAddress.getTimeout());
			socket.setSoTimeout(1000);
		} catch (IOException e) {
			return false;
		}
		return socket.isConnected();
	}
}
