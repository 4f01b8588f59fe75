package com.wellebex.winner.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.StandinServer;

/**
 * Request building: each call's packet goes out with its function number, its own fields, the
 * device fields every trade request carries, and request_num only on the credit path. The site is
 * a socket of the test that never answers, so the request is the one held until the connection is
 * up, as it will be sent. A push connection released by 注销 going down leaves the next one up.
 * Against the stand-in: a held request still goes when the connection comes up with an account
 * logged in, and the start's connect returns though a send made the trade connection first.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRequestsTest {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ServerSocket site;
	private ServerAddress address;

	@Before
	public void siteThatNeverAnswers() throws Exception {
		site = SessionConnectionTest.loopbackServer();
		address = new ServerAddress("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort());
		NetworkManager.getInstance().addServer(address);
	}

	@After
	public void dropConnections() throws Exception {
		ConnectionManager.disconnect();
		NetworkManager.getInstance().getServers().remove(address);
		site.close();
	}

	private static DatasetPacket held() {
		return (DatasetPacket) ConnectionManager.pendingRequest.getPacket();
	}

	@Test
	public void fundQueryCarriesItsFieldsAndTheDeviceFields() {
		TradeRequests.queryFundInfo("000001", "98", handler);

		ResponseEvent request = ConnectionManager.pendingRequest;
		assertEquals(7439, request.getFunctionId());
		assertFalse(request.isSecure());
		assertEquals(10000, request.getTimeout());
		DatasetPacket packet = held();
		assertEquals("000001", packet.getString("fund_code"));
		assertEquals("98", packet.getString("fund_company"));
		assertEquals("1.1.1.9", packet.getString("client_ver"));
		assertEquals(WinnerApplication.getInstance().getDeviceInfo().getDeviceId(), packet.getString("op_station"));
		assertNull(packet.getString("request_num"));
	}

	@Test
	public void tenderQueryAlwaysAsksExchangeNine() {
		TradeRequests.sendTenderRequest("600000", "A123", handler, true);

		assertEquals(13008, ConnectionManager.pendingRequest.getFunctionId());
		assertTrue(ConnectionManager.pendingRequest.isSecure());
		assertEquals("9", held().getString("exchange_type"));
		assertEquals("600000", held().getString("stock_code"));
		assertEquals("1000", held().getString("request_num"));
	}

	@Test
	public void creditRequestsKeepTheCallersRequestNumAndAKeyBecomesTheToken() {
		TradeRequest mine = new TradeRequest(9602);
		mine.putString("request_num", "50");
		TradeRequests.sendTradePacket(handler, mine, null);
		assertEquals("50", held().getString("request_num"));
		assertNull(ConnectionManager.pendingRequest.getToken());

		TradeRequests.sendTradePacket(handler, new TradeRequest(9603), "T-1");
		assertEquals(9603, ConnectionManager.pendingRequest.getFunctionId());
		assertEquals("T-1", ConnectionManager.pendingRequest.getToken());
		assertEquals("1000", held().getString("request_num"));
	}

	@Test
	public void aReleasedPushConnectionGoingDownLeavesTheNextOneUp() {
		TradeRequests.queryFundInfo("000001", "98", handler);
		SessionConnection released = (SessionConnection) ConnectionManager.pushConnection;
		// 注销, then the next login's push connection comes up (its ReconnectListener marks it up;
		// a new connection to this site would go down on its own)
		ConnectionManager.release();
		ConnectionManager.connected = true;

		// as the released connection's receive thread does when its channel is shut: waits, then reports
		released.reconnect(false);
		assertTrue(ConnectionManager.connected);
	}

	@Test
	public void aRequestHeldWhileConnectingIsAnsweredWithAnAccountLoggedIn() throws Exception {
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		SessionStart.login();
		List<Message> replies = new ArrayList<>();
		TradeRequests.queryFundInfo("000001", "98", new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message reply) {
				replies.add(reply);
			}
		});

		StockTradeJobTest.until(() -> !replies.isEmpty());
	}

	@Test
	public void theConnectReturnsThoughASendMadeTheTradeConnection() throws Exception {
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		ConnectionManager.sendAsync(new DatasetPacket(104, 209), handler);
		boolean[] up = new boolean[1];
		Thread connect = new Thread(() -> up[0] = ConnectionManager.connect(address.getAddress(), 1));
		connect.setDaemon(true);
		connect.start();
		connect.join(10000);

		assertTrue(up[0]);
	}
}
