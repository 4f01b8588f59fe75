package com.wellebex.sdk.net.api.connection;

/**
 * Told when a connection comes up or goes down, and when it is reset.
 */
public interface StatusListener {
	void onStatusChanged(Connection connection, boolean connected);

	void onReset();
}
