package com.wellebex.winner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.wellebex.net.client.session.SessionConnectionTest.loopbackServer;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The push service of the default message centre mode: it subscribes for the user's phone at the
 * server of the settings; a pushed message becomes notification 1, whose tap is the broadcast
 * BaseBroadcastReceiver takes, and its receipt goes back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HsMessageServiceTest {

	private static void send(OutputStream out, int requestId, RequestEnvelope message) throws IOException {
		message.setLong("11", requestId);
		message.addString("0", "");
		byte[] body = message.toBytes();
		out.write(ByteUtils.intToBytes(body.length));
		out.write(body);
	}

	/** The push server's side: handshake, subscription, one message, then the receipt. */
	private static void serve(ServerSocket server, BlockingQueue<ResponseEvent> receipts) {
		try (Socket s = server.accept()) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String session = null;
			while (true) {
				byte[] body = new byte[ByteUtils.toInt(new byte[] { in.readByte(), in.readByte(), in.readByte(), in.readByte() })];
				in.readFully(body);
				RequestEnvelope request = new RequestEnvelope();
				request.parse(body, 0);
				int function = request.getFunctionId();
				int replyTo = request.getRequestId();
				RequestEnvelope answer = new RequestEnvelope();
				answer.setFunctionId(function);
				if (function == 731008) {
					receipts.add(request);
					continue;
				} else if (function == 620705 && request.getInt("89") == 1) {
					session = request.getStrings("90")[0];
					answer.setInt("89", 2);
					answer.setInt("7", 0);
					answer.setStrings("90", new String[] { "77", session, "", "", "", "100" });
					answer.setStrings("10", new String[] { "key" });
				} else if (function == 620701) {
					answer.setStrings("91", new String[] { request.getStrings("91")[0] });
					send(out, replyTo, answer);
					DatasetPacket message = new DatasetPacket(100, 1);
					message.putString("content", "New issue 600000 today");
					message.putString("msg_id", "7");
					message.putString("gate_id", "g1");
					answer = new RequestEnvelope();
					answer.setFunctionId(620706);
					answer.setString("88", request.getString("88"));
					answer.setStrings("90", new String[] { "77", session, "1", "", request.getStrings("91")[0] });
					answer.setBytes("body", message.getData());
					replyTo = 0;
				}
				send(out, replyTo, answer);
			}
		} catch (IOException closed) {
			// the test is over
		}
	}

	@Test
	public void pushedMessageBecomesANotificationAndIsAcknowledged() throws Exception {
		final ServerSocket server = loopbackServer();
		final BlockingQueue<ResponseEvent> receipts = new ArrayBlockingQueue<ResponseEvent>(4);
		new Thread(() -> serve(server, receipts)).start();
		WinnerApplication app = WinnerApplication.getInstance();
		app.getConfigManager().setValue("message_center_server", "127.0.0.1:" + server.getLocalPort());
		app.getPreferences().putValue("user_telephone", "13800000000");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		HsMessageService service = Robolectric.buildService(HsMessageService.class).create().get();
		try {
			ResponseEvent receipt = receipts.poll(10, TimeUnit.SECONDS);
			assertNotNull("receipt sent", receipt);
			DatasetPacket fields = new DatasetPacket(receipt.getMessageBody());
			assertEquals("g1", fields.getString("push_user_gate_id"));
			assertEquals("2", fields.getString("push_receipt_status"));
			ShadowLooper.idleMainLooper();
			Notification shown = shadowOf(notifications).getNotification(1);
			assertEquals("New issue 600000 today", shadowOf(shown).getContentText().toString());
			// The tap is the broadcast that BaseBroadcastReceiver takes.
			assertEquals("com.wellebex.winner.message.view", shadowOf(shown.contentIntent).getSavedIntent().getAction());
			assertEquals(7, shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("msg_id", 0));
		} finally {
			service.stop();
			service.release();
			server.close();
		}
	}
}
