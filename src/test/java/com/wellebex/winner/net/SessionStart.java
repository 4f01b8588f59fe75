package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.net.NetworkManager;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.UserSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test support for the trade pages: the server session as the start leaves it, the account as a
 * login leaves it, and the request a page hands to ConnectionManager to send.
 */
public final class SessionStart {

	private SessionStart() {
	}

	/**
	 * As the start does: the connect creates the trade connection (no server answers on port 1),
	 * the device id is the session.
	 */
	public static void connect() throws InterruptedException {
		connect("127.0.0.1:1:1");
	}

	/** As the start does, to the site at this address (host:port:backup port). */
	public static void connect(String site) throws InterruptedException {
		NetworkManager.getInstance().setSessionId("860000000000001");
		Thread connect = new Thread(() -> ConnectionManager.connect(site, 1));
		connect.setDaemon(true);
		connect.start();
		for (int i = 0; i < 200 && ConnectionManager.getSessionId() == null; i++) {
			Thread.sleep(50);
		}
	}

	/** As the trade login's reply does: the account's session on the first trade channel. */
	public static UserSession login() {
		WinnerApplication app = WinnerApplication.getInstance();
		UserSession session = new UserSession();
		session.setFundAccount("10086");
		app.getCacheManager().loadChannels();
		session.setLevelInfo(app.getCacheManager().getChannels().get(0));
		app.getTradeManager().addAccount(session);
		return session;
	}

	/** What a page hands to ConnectionManager to send, the last request, goes no further. */
	@Implements(ConnectionManager.class)
	public static class Sent {
		public static DatasetPacket last;

		@Implementation
		protected static int sendRequestWithFlag(DatasetPacket packet, Handler handler, boolean secure) {
			last = packet;
			return 0;
		}
	}
}
