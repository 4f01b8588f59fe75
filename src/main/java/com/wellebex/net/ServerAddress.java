/*
 * Parses a colon-separated server string into host, main and backup ports, optional proxy ports
 * and an optional path, and keeps the raw string. The other fields are plain state that callers
 * set and read after construction.
 */
package com.wellebex.net;

public final class ServerAddress {

	private String host;

	private String path;

	private short port;

	private short backupPort;

	private short proxyPort;

	private short proxyBackupPort;

	private int timeout = 5000;

	private String charset = "UTF-8";

	private byte[] sendData;

	private byte[] recvData;

	private String extra = "";

	private String address;

	public ServerAddress(String address) {
		// Positions: 0 host, 1 port, 2 backup port, 3 proxy backup port, 4 proxy port, 5 path.
		// "h:80:81" sets the host and two ports. With exactly four fields the fourth is not read.
		// Fewer than three fields throws.
		String[] split = address.split(":");
		int len = split.length;
		if (len <= 2)
			throw new RuntimeException("地址格式错误");

		host = split[0];
		try {
			// Each port must parse as a Java short (-32768 to 32767). A value such as 40000 fails:
			// the exception is printed and a RuntimeException is thrown in its place.
			port = Short.parseShort(split[1]);
			backupPort = Short.parseShort(split[2]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new RuntimeException("端口号错误");
		}
		if (len > 4) {
			try {
				proxyPort = Short.parseShort(split[4]);
				proxyBackupPort = Short.parseShort(split[3]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				throw new RuntimeException("端口号错误");
			}
		}
		if (len > 5)
			path = split[5];
		// Set only after parsing succeeds.
		this.address = address;
	}

	private boolean ssl;

	private byte[] keyStore;

	private String keyStorePassword;

	private byte[] trustStore;

	/** Marks the server as reached over SSL; the stores below go with it. */
	public final void useSsl() {
		ssl = true;
	}

	public final void setKeyStore(byte[] keyStore) {
		this.keyStore = keyStore;
	}

	public final void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public final void setTrustStore(byte[] trustStore) {
		this.trustStore = trustStore;
	}

	public final void setExtra(String value) {
		this.extra = value;
	}

	public final void setSendData(byte[] sendData) {
		this.sendData = sendData;
	}

	public final byte[] getSendData() {
		return sendData;
	}

	public final void setRecvData(byte[] recvData) {
		this.recvData = recvData;
	}

	public final byte[] getRecvData() {
		return recvData;
	}

	public final String getAddress() {
		if (address == null)
			throw new NullPointerException("无效地址");

		return address;
	}

	public final String getHost() {
		return host;
	}

	public final String getPath() {
		return path;
	}

	public final short getBackupPort() {
		return backupPort;
	}

	public final short getPort() {
		return port;
	}

	public final short getProxyPort() {
		return proxyPort;
	}

	public final short getProxyBackupPort() {
		return proxyBackupPort;
	}

	public final int getTimeout() {
		return timeout;
	}

	public final void resetTimeout() {
		// Goes back to the 5000 the field starts with; no other method here changes timeout.
		this.timeout = 5000;
	}

	public final String getExtra() {
		return extra;
	}
}
