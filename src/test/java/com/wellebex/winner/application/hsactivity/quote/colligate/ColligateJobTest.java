package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.core.packet.FieldId;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.protocol.message.body.base.BaseMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.PageNavigator;

import java.net.ServerSocket;
import java.net.Socket;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock's colligate page (1-6-1), opened the way the app opens a stock, sends its combined quote
 * request on the session the start set up and shows the realtime reply that a loopback server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ColligateJobTest {
	public static final byte[] STOCK = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
			.putShort((short) 0x1101).put("600000".getBytes(StandardCharsets.US_ASCII)).array();

	/**
	 * Combined reply holding one realtime quote (trades 1200, current 30, outer 700, inner 500 lots),
	 * then the parts given.
	 */
	public static byte[] quoteReply(byte[]... more) {
		ByteBuffer q = ByteBuffer.allocate(164).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 513).putShort((short) 0)
				.put(STOCK).putInt(0).putShort((short) 1).putShort((short) 0).put(STOCK);
		for (int v : new int[] { 1200, 3000, 70000, 50000, 0, 0, 930, 1, 0, 0, 5000000, 0, 1010, 500, 1005, 1030, 995,
				1020, 50000, 5000000, 1010, 1020, 1020, 300, 500, 300, 1000, 1030, 700, 900, 990, 1040, 112, 0 })
			q.putInt(v);
		q.putFloat(72, 1000f);
		int size = 20 + 164;
		for (byte[] part : more)
			size += 2 + part.length;
		ByteBuffer reply = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).putInt(0x8ffe).position(16)
				.putShort((short) (1 + more.length)).putShort((short) 164);
		for (byte[] part : more)
			reply.putShort((short) part.length);
		reply.put(q.array());
		for (byte[] part : more)
			reply.put(part);
		return reply.array();
	}

	/** Answers the handshake (32) and the combined quote request (36862) with reply, keeping the request's body. */
	public static void serve(ServerSocket server, AtomicReference<byte[]> quoteRequest, byte[] quoteReply) {
		try (Socket s = server.accept()) {
			while (true) {
				RequestEnvelope request = new RequestEnvelope();
				request.parse(s.getInputStream().readNBytes(ByteUtils.toInt(s.getInputStream().readNBytes(4))), 0);
				RequestEnvelope reply = new RequestEnvelope();
				reply.setLong("11", request.getRequestId());
				reply.addString("0", "");
				if (request.getFunctionId() == 36862) {
					quoteRequest.set(request.getMessageBody());
					reply.setFunctionId(36862);
					reply.setBytes(BaseMessage.BODY, quoteReply);
				} else if (request.getFunctionId() != 32) {
					continue;
				}
				s.getOutputStream().write(ByteUtils.intToBytes(reply.toBytes().length));
				s.getOutputStream().write(reply.toBytes());
			}
		} catch (Exception clientGone) { // ends the loop
		}
	}

	@Test
	public void colligatePageRequestsItsStockAndShowsTheReply() throws Exception {
		try (ServerSocket server = SessionConnectionTest.loopbackServer()) {
			AtomicReference<byte[]> quoteRequest = new AtomicReference<byte[]>();
			byte[] reply = quoteReply();
			// outer 15,000,000 lots, a float whose text reads 1.5E7
			ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN).putInt(56, 1500000000);
			new Thread(() -> serve(server, quoteRequest, reply)).start();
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
			PageNavigator.openStockPage(host, ColligateActivity.class, stock);
			Activity page = Robolectric.buildActivity(ColligateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
			TextView outer = (TextView) page.findViewById(R.id.TV_outerplate_value);
			for (int i = 0; i < 100 && !"1500.00万".equals(outer.getText().toString()); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			}
			assertTrue(new String(quoteRequest.get(), StandardCharsets.ISO_8859_1).contains(new String(STOCK, StandardCharsets.ISO_8859_1)));
			// outer and inner volume in lots of 100 with their unit, current volume 30 lots; the head shows the day's 500 lots
			assertEquals("1500.00万", outer.getText().toString());
			assertEquals("500", ((TextView) page.findViewById(R.id.TV_trays_value)).getText().toString());
			assertEquals("30", ((TextView) page.findViewById(R.id.TV_current_amount_value)).getText().toString());
			assertEquals("500", ((TextView) page.findViewById(R.id.TV_total_amount_value)).getText().toString());
			// a tap on the second tab, once the page has chosen its first, shows its page
			shadowOf(Looper.getMainLooper()).idle();
			((ViewGroup) ((ViewGroup) page.findViewById(R.id.button_tab)).getChildAt(1)).getChildAt(0).performClick();
			assertEquals(1, ((ViewAnimator) page.findViewById(R.id.vPager)).getDisplayedChild());
		}
	}

	/** The HK-SH panel's 现手 is the snapshot's current volume, as the other panels show it. */
	@Test
	public void hkShPanelShowsTheCurrentVolume() {
		RealtimeQuote snapshot = (RealtimeQuote) MessageFactory.create(new CombinedPacket(quoteReply()).getItemBytes(0));
		SecurityQuote stock = new SecurityQuote();
		stock.setSecurity(new FieldId(STOCK, 0));
		snapshot.loadSecurity(stock.getSecurity());
		ColligateHKSHStockInfoView panel = new ColligateHKSHStockInfoView(RuntimeEnvironment.getApplication());
		panel.updateDetail(stock, snapshot);
		panel.updateQuote(stock, new HoldingMessage());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3000.00", panel.currentAmountText.getText().toString());
	}

	/** A stock's news (1-92) that finds none shows 无记录, and the toast's thread ends after it. */
	@Test
	public void theNoRecordToastEndsItsThread() throws Exception {
		ColligateStockInformationView news = new ColligateStockInformationView(RuntimeEnvironment.getApplication());
		news.setLabel("无记录");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setFunctionId(207);
		reply.setBytes(BaseMessage.BODY, new DatasetPacket(104, 207).getData());
		news.dataListener.onMessage(Message.obtain(news.dataListener, 0, reply));
		Thread toast = null;
		for (int i = 0; i < 100 && !"无记录".equals(ShadowToast.getTextOfLatestToast()); i++)
			Thread.sleep(20);
		for (Thread t : Thread.getAllStackTraces().keySet())
			toast = t instanceof ColligateToastThread ? t : toast;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		toast.join(2000);
		assertEquals("无记录", ShadowToast.getTextOfLatestToast());
		assertFalse(toast.isAlive());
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
