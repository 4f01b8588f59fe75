/*
 * Hands out one lazily created SessionConnection, given the NetworkManager server list on first
 * use; createConnection instead returns a fresh instance with no servers set.
 */
package com.wellebex.net.client.session;

import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.net.NetworkManager;

public final class ConnectionHolder {
	private static Connection instance = null;

	public static Connection getInstance() {
		if (instance == null) {
			instance = new SessionConnection();
			instance.setServers(NetworkManager
					.getInstance().getServers());
		}
		return instance;
	}

	public static Connection createConnection() {
		return new SessionConnection();
	}
}
