package com.wellebex.sdk.core.event.listener;

import com.wellebex.net.ServerAddress;

/**
 * Result of timing one server: the connect time in ms, or isDefault when it could not be reached.
 */
public interface PingListener {
	void onPingResult(ServerAddress address, long ping, boolean isDefault);
}
