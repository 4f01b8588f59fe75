package com.wellebex.sdk.net.api.client;

import com.wellebex.sdk.net.api.connection.Connection;

/**
 * Told when a connection has come up (or failed to) and when it has dropped.
 */
public interface NetworkClientListener {
	void onConnected(Connection client, boolean connected);

	void onDisconnected();
}
