package com.wellebex.winner.application.hsactivity.quote.sort;

import static com.wellebex.chart.indicator.QuoteRepliesTest.reply;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.ConnectionManager;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The foreign exchange list (1-16) takes its tabs from the market table's 0x8000 sections: while
 * the table holds none, the page opens without tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignExchangeSortJobTest {

	@Test
	public void opensWithoutTabsWhileTheMarketTableIsEmpty() throws Exception {
		try (ServerSocket server = SessionConnectionTest.loopbackServer()) {
			start(server);
			ByteBuffer b = reply(20, 5006, new byte[8], 0);
			MessageFactory.create(Arrays.copyOf(b.array(), b.position()));
			ForeignExchangeSortActivity page = Robolectric.buildActivity(ForeignExchangeSortActivity.class).setup().get();
			assertNull(page.getTitles());
			assertFalse(page.isFinishing());
		}
	}

	/** The start gives the session (the device id) and the site, and asks for the market table. */
	static void start(ServerSocket server) {
		NetworkManager.getInstance().setSessionId("860000000000001");
		NetworkManager.getInstance().addServer(new ServerAddress("127.0.0.1:" + server.getLocalPort() + ":" + server.getLocalPort()));
		WinnerApplication.registerMessageTypes(new Handler(Looper.getMainLooper()));
	}

	/** No session or server is taken from the tests before this one or left to those after it. */
	@Before
	@After
	public void noSession() {
		ConnectionManager.disconnect();
		((SessionConnection) ConnectionHolder.getInstance()).reset();
		NetworkManager.getInstance().getServers().clear();
		ActivityStack.getInstance().clear();
	}
}
