package com.wellebex.sdk.comm.client.pool;

import com.wellebex.net.NetworkManager;
import com.wellebex.winner.net.ConnectionManager;

/**
 * The connections the app holds: closeAll shuts the trade and push connections, clear drops the
 * network manager's connector so that nothing is reused after exit.
 */
public final class ConnectionPool {

	private ConnectionPool() {
	}

	public static void closeAll() {
		ConnectionManager.disconnect();
	}

	public static void clear() {
		NetworkManager.getInstance().clearConnector();
	}
}
