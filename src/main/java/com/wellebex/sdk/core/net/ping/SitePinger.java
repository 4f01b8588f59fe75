package com.wellebex.sdk.core.net.ping;

import com.wellebex.net.ServerAddress;
import com.wellebex.sdk.core.event.listener.PingListener;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Times a TCP connect to each server in turn and reports every result to the listener. A server
 * that cannot be reached within its timeout is reported with isDefault set and the longest time.
 */
public final class SitePinger {

	private SitePinger() {
	}

	public static void pingAll(List<ServerAddress> sites, PingListener listener) {
		for (ServerAddress site : sites) {
			long start = System.currentTimeMillis();
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(site.getHost(), site.getPort() & 0xffff),
						site.getTimeout() > 0 ? site.getTimeout() : 5000);
				listener.onPingResult(site, System.currentTimeMillis() - start, false);
			} catch (Exception e) {
				listener.onPingResult(site, Long.MAX_VALUE, true);
			} finally {
				try {
					socket.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
