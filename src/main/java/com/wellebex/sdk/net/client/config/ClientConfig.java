package com.wellebex.sdk.net.client.config;

/**
 * Settings of a connection: the data that the current server expects with the handshake.
 */
public final class ClientConfig {
	private byte[] serverData;

	public byte[] getServerData() {
		return serverData;
	}

	public void setServerData(byte[] serverData) {
		this.serverData = serverData;
	}
}
