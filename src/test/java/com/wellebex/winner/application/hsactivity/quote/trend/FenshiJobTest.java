package com.wellebex.winner.application.hsactivity.quote.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.application.hsactivity.quote.colligate.ColligateJobTest.STOCK;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateJobTest;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.PageNavigator;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stock's trend page (1-6-2), opened the way the app opens a stock, fills its head from the
 * realtime part of the combined reply, the trend part that follows it notwithstanding.
 */
@RunWith(RobolectricTestRunner.class)
public class FenshiJobTest {
	@Test
	public void trendPageShowsTheRealtimeQuoteInItsHead() throws Exception {
		try (ServerSocket server = SessionConnectionTest.loopbackServer()) {
			AtomicReference<byte[]> quoteRequest = new AtomicReference<byte[]>();
			// the realtime quote, then the trend part
			byte[] trend = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 769).putShort((short) 0).put(STOCK).array();
			new Thread(() -> ColligateJobTest.serve(server, quoteRequest, ColligateJobTest.quoteReply(trend))).start();
			// The start gives the session (the device id) and the site, and asks for the market table.
			NetworkManager.getInstance().setSessionId("860000000000001");
			NetworkManager.getInstance().addServer(new ServerAddress("127.0.0.1:" + server.getLocalPort() + ":" + server.getLocalPort()));
			WinnerApplication.registerMessageTypes(new Handler(Looper.getMainLooper()));
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			SecurityQuote stock = new SecurityQuote();
			stock.setSecurity(new FieldId(STOCK, 0));
			while (shadowOf(host).getNextStartedActivity() != null) {
				// drops what the start opened
			}
			PageNavigator.openTrend(host, stock);
			Activity page = Robolectric.buildActivity(FenshiActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
			TextView amount = (TextView) page.findViewById(R.id.TV_total_amount_value);
			for (int i = 0; i < 100 && !"500".equals(amount.getText().toString()); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			}
			assertTrue(new String(quoteRequest.get(), StandardCharsets.ISO_8859_1).contains(new String(STOCK, StandardCharsets.ISO_8859_1)));
			assertEquals("500", amount.getText().toString());
		}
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
