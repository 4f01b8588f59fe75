/*
 * Sends each framed message as its own HTTP request on a small thread pool, and replies come back
 * through HttpSendTask. connect builds the target URL, start creates the pool, send and sendBytes
 * queue tasks on it, and close shuts it down. start must therefore run before any send.
 */
package com.wellebex.net.transport;

import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.net.common.channel.AbstractTransport;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.common.exception.TransportException;
import com.wellebex.sdk.message.core.packet.message.Message2;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * HTTP协议通道
 */
public final class HttpTransport extends AbstractTransport {
	URL url = null;

	ThreadPoolExecutor executor = null;

	public HttpTransport(SessionConnection sessionConnection) {
		super(sessionConnection);
		// This is a static default, so it sets Content-Type on every HttpURLConnection opened
		// later in the process, not only on this transport's.
		HttpURLConnection.setDefaultRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	}
	
	@Override
	public final void connect(ServerAddress serverAddress) {
		try {
			url = new URL("http://"+serverAddress.getHost()+":"+(int) serverAddress.getPort()+"/macs");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		super.connect(serverAddress);
	}

	@Override
	public final void send(Object object) {
		if (object instanceof Object) {
			final ResponseEvent data = ResponseEvent.class.cast(object);
			byte[] bytes = null;
			try {
				byte[] message = Message2.class
						.cast(data).toBytes();

				// The frame is a 4-byte length followed by the message: a 10-byte message gives 14
				// bytes, with intToBytes(10) in bytes 0 to 3.
				bytes = new byte[message.length + 4];
				System.arraycopy(message, 0, bytes, 4, message.length);
				byte[] len = ByteUtils.intToBytes(message.length);
				System.arraycopy(len, 0, bytes, 0, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}

			HttpSendTask sendTask = new HttpSendTask(this, bytes);
			sendTask.setRequestId(data.getRequestId());
			executor.execute(sendTask);
		}
	}

	@Override
	public final void sendBytes(byte[] bytes) {
		HttpSendTask sendTask = new HttpSendTask(this, bytes);
		executor.execute(sendTask);
	}
	
	@Override
	public final boolean close() {
		running = false;
        executor.shutdownNow();
        executor = null;
		return true;
	}

	@Override
	public final void start() {
        // There are 3 core threads and up to 6, and extra threads stop after 5 idle seconds. Once
        // 20 tasks are waiting, the oldest queued one is dropped with no error response.
        executor = new ThreadPoolExecutor(3, 6, 5, TimeUnit.SECONDS,
                new ArrayBlockingQueue(20), new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	@Override
	public final void flushPending() {
		try {
			// Rebuilds url from the stored serverAddress. Queued tasks read owner.url only when
			// they run, so they also use the new URL.
			connect(serverAddress);
		} catch (TransportException e) {
			e.printStackTrace();
		}
	}
	
}
