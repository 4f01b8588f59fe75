package com.a.c.b.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.http.conn.service.callback.TrafficResultListener;
import com.http.conn.service.report.FluxReporter;
import com.http.data.MessageParser;
import com.http.data.Packets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The message service's transport: a subscription request goes out through FluxReporter over the
 * kept-alive HTTP connection, its reply and a later push come back parsed, and the traffic is
 * counted in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushConnectionTest {
	private final BlockingQueue<String> events = new ArrayBlockingQueue<String>(10);

	private final class Subscriber extends TrafficResultListener {
		@Override
		public String getText() {
			return "tc_service=260&tc_mfuncno=1&mobile=13800000000";
		}

		@Override
		public void onError(int errorCode, String errorMsg) {
			events.add("error " + errorMsg);
		}

		@Override
		public void onUploadResult(MessageParser[] packets) {
			events.add("reply " + packets[0].getContent() + " " + packets[0].getFirstValue());
		}

		@Override
		public void onDownloadResult(MessageParser[] packets) {
			events.add("push " + packets[0].getContent() + " " + packets[0].getValueAsString(1));
		}
	}

	private static String readRequest(InputStream in) throws Exception {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
			head.write(in.read());
		}
		String header = head.toString("ISO-8859-1");
		int at = header.indexOf("Content-Length:") + "Content-Length:".length();
		int length = Integer.parseInt(header.substring(at, header.indexOf("\r\n", at)).trim());
		byte[] body = new byte[length];
		for (int n = 0; n < length;) {
			n += in.read(body, n, length - n);
		}
		return new String(body, StandardCharsets.US_ASCII);
	}

	private static void reply(OutputStream out, String etag, byte[] body) throws Exception {
		out.write(("HTTP/1.1 200 OK\r\nETag: " + etag + "\r\nContent-Length: " + body.length + "\r\n\r\n")
				.getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	@Test
	public void subscriptionReplyAndPushArriveParsedAndTrafficIsCounted() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		HttpConnection connection = new HttpConnection("127.0.0.1", server.getLocalPort());
		new FluxReporter(RuntimeEnvironment.getApplication(), connection).start(new Subscriber());

		Socket client = server.accept();
		String request = readRequest(client.getInputStream());
		assertTrue(request, request.startsWith("tc_service=260&tc_mfuncno=1&mobile=13800000000&tc_packageid="));
		String packageId = request.substring(request.lastIndexOf('=') + 1);
		reply(client.getOutputStream(), "0," + packageId + ",0,0",
				Packets.quotes("SMS", new String[] { "SMS" }, new int[] { 4 }));
		assertEquals("reply SMS SMS", events.poll(10, TimeUnit.SECONDS));

		// A push has package number 0 and is routed by its title to the subscription.
		reply(client.getOutputStream(), "0,0,0,0", Packets.quotes("SMS|1", new String[] { "x" }, new int[] { 7 * 4 + 1 }));
		assertEquals("push SMS|1 0.7", events.poll(10, TimeUnit.SECONDS));

		long up = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getLong("UPNO_WIFI", 0);
		assertTrue("uploaded bytes " + up, up > request.length());
		connection.close();
		client.close();
		server.close();
	}

	@Test
	public void replyWithCommaFreeETagReachesItsRequest() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		HttpConnection connection = new HttpConnection("127.0.0.1", server.getLocalPort());
		new FluxReporter(RuntimeEnvironment.getApplication(), connection).start(new Subscriber());

		Socket client = server.accept();
		String request = readRequest(client.getInputStream());
		// The short ETag form: the version digit, the package number, then two flag digits.
		reply(client.getOutputStream(), "0" + request.substring(request.lastIndexOf('=') + 1) + "00",
				Packets.quotes("SMS", new String[] { "SMS" }, new int[] { 4 }));
		assertEquals("reply SMS SMS", events.poll(10, TimeUnit.SECONDS));
		connection.close();
		client.close();
		server.close();
	}
}
