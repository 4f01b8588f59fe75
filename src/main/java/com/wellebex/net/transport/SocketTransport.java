/*
 * Keeps one TCP connection to the server's backup port and exchanges 4-byte length-prefixed frames
 * over it with two threads: ReceiveTask reads and reconnects, and SendTask writes queued frames.
 * start creates both. send frames a ResponseEvent for sendBytes, which queues it, or while
 * disconnected asks the receiver to reconnect. The socket, the disconnected flag and ioLock are
 * shared by all three classes. close stops both threads and drops them, so the next sendBytes
 * starts new ones.
 */
package com.wellebex.net.transport;

import com.wellebex.sdk.net.client.platform.BackgroundExecutor;
import com.wellebex.sdk.net.client.platform.NetworkStatus;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.net.common.channel.AbstractTransport;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.message.core.packet.message.Message2;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * SOCKET协议通道 */
public class SocketTransport extends AbstractTransport{

	protected Socket socket;

	protected ReceiveTask receiver = null;
	protected SendTask sender = null;

	/**
	 * Starts true and is set by failed reads and writes. It is cleared by ReceiveTask.reconnect
	 * after opening and authenticating, or by start when the socket is already connected.
	 */
	protected boolean disconnected = true;

	/**
	 * Passed to session.restorePendingRequest in SendTask.resume, and reset to 0 by resetPending.
	 */
	int retries;

	/**
	 * This zero-length array serves only as a lock shared by ReceiveTask.reconnect and SendTask's
	 * writes.
	 */
	byte[] ioLock = new byte[0];

	/** 最近一次通过 send 发送的消息. */
	private ResponseEvent pendingMessage;

	public SocketTransport(SessionConnection sessionConnection) {
		super(sessionConnection);
	}

	@Override
	protected final void onEvent(int eventId) {
		// A non-zero event while disconnected, with a network available, triggers a reconnect
		// attempt.
		if (eventId != 0 && this.disconnected && NetworkStatus.isAvailable())
			notifyReceiver();
	}

	@Override
	public final void sendMessage(ResponseEvent request) {
		byte[] bytes = null;
		try {
			byte[] message = Message2.class.cast(request).toBytes();
			// The frame is a 4-byte length then the message: a 10-byte message gives 14 bytes,
			// with intToBytes(10) in bytes 0 to 3.
			bytes = new byte[message.length + 4];
			System.arraycopy(message, 0, bytes, 4, message.length);
			byte[] len = ByteUtils.intToBytes(message.length);
			System.arraycopy(len, 0, bytes, 0, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Writes on the caller's thread instead of through SendTask's queue. Without a
			// connected socket nothing is sent and nothing is reported.
			if ((this.socket == null) || (!this.socket.isConnected())) {
				return;
			}
			socket.getOutputStream().write(bytes);
			session.addSentBytes(bytes.length);
		} catch (IOException ex) {
			if (!this.disconnected) {
				this.disconnected = true;
				session.reset();
			}
			ex.printStackTrace();
		}
	}

	@Override
	public final void send(Object object) {
		if (object instanceof ResponseEvent) {
			ResponseEvent data = ResponseEvent.class.cast(object);
			// Holds the latest event passed here, whether or not it is framed.
			pendingMessage = data;
			
			byte[] bytes = null;
			try {
				byte[] message = Message2.class.cast(data).toBytes();
				bytes = new byte[message.length + 4];
				System.arraycopy(message, 0, bytes, 4, message.length);
				byte[] len = ByteUtils.intToBytes(message.length);
				System.arraycopy(len, 0, bytes, 0, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// If framing failed, bytes is null and sendBytes ignores it.
			sendBytes(bytes);
		}
	}
	
	@Override
	public final void sendBytes(byte[] bytes){
		if (bytes == null)
        {
            return;
        }

		if(sender == null || receiver == null) {
			//线程已经停止,重新启动

			running = true;
			ensureStarted();
		}
		
		// While disconnected the bytes are not queued: retries are reset and the receiver is woken
		// so it reconnects.
		if (this.disconnected) {
			session.resetRetries();
			notifyReceiver();
		} else {
			sender.enqueue(bytes);
		}
	}
	
	protected final void readFully(byte[] buffer, int offset, int length) throws IOException {
		int readed;
		// Loops until length bytes are read. The 1-second read timeout set in openSocket makes an
		// idle read return here to run session.checkTimeouts, and the timeout counts as 0 bytes. A
		// RuntimeException from checkTimeouts is treated as end of stream and ends the read with
		// IOException.
		for (int totalRead = 0; totalRead != length; totalRead += readed) {
			if (this.socket == null) {
				throw new IOException("连接不存在！");
			}

			InputStream input = this.socket.getInputStream();
			int remaining = length - offset;
			try {
				readed = input.read(buffer, offset, remaining);
			} catch (SocketTimeoutException e) {
				try{
					//检查接收超时
	                session.checkTimeouts();
	                readed = 0;
				} catch(RuntimeException re) {
					readed = -1;
				}
			}
			offset += readed;
			if (readed == -1) {
				throw new IOException("连接已经关闭！");
			}
		}
	}

	@Override
	public final boolean close() {
		running = false;
		if (receiver != null) {
			// wakeAll releases a receiver parked after exhausted retries and clears reconnecting;
			// stop wakes a sender waiting on an empty queue.
			receiver.wakeAll();
		}
		if (sender != null) {
			sender.stop();
		}
		// Dropping both references lets sendBytes create fresh threads later.
		receiver = null;
		sender = null;
		disconnect();
		return true;
	}

	@Override
	public final void start() {
		Thread thread = null, thread2 = null;
		if (receiver == null) {
			receiver = new ReceiveTask(this);
			// This lets the first signal in run open the socket and authenticate.
			receiver.reconnecting = true;
			this.disconnected = ((this.socket == null)
					|| (!this.socket.isConnected()));
			thread = new Thread(receiver);
			// notifyReceiver compares against this exact name to recognise the receive thread.
			thread.setName("recieve_thread");
		}
		if (sender == null) {
			sender = new SendTask(this);
			thread2 = new Thread(sender);
			thread2.setName("send_thread");
		}
		// If only one task was missing, the new one is created but its thread is not started.
		if (thread2 != null && thread != null) {
			thread2.start();
			thread.start();
		}
	}

	@Override
	public final void flushPending() {
		if (sender != null) {
			sender.resetPending();
		}

		// resetPending above clears any saved frame and the retry count even when already
		// disconnected.
		if (this.disconnected) {
			return;
		}
		if (receiver != null) {
			// Marks the transport disconnected and resets the session. The receive loop then sees
			// the flag and goes back to signal.
			receiver.markDisconnected();
		}
	}
	
	public final void disconnect() {
		// Only a connected socket is closed. The close runs on BackgroundExecutor through
		// SocketCloser, and the flag and field are updated at once without waiting for it.
		if ((this.socket != null) && (this.socket.isConnected())) {
			Socket socket= this.socket;
			BackgroundExecutor.init();
			BackgroundExecutor.execute(new SocketCloser(this, socket));
			this.disconnected = true;
			this.socket = null;
		}
	}

	public final void notifyReceiver() {
		if (receiver == null) {
			return;
		}
		
		// On the receive thread itself the reconnect check runs inline, because that thread cannot
		// be waiting on monitor at that moment; other threads wake it instead.
		if ("recieve_thread".equals(Thread.currentThread().getName())) {
			receiver.signal();
		} else {
			receiver.wake();
		}
	}

	protected boolean openSocket() {
		if (NetworkStatus.isAvailable()) {
			// An already connected socket is reused, and openSocket reports success without
			// reconnecting.
			if ((this.socket != null) && (this.socket.isConnected())) {
				return true;
			}
			this.socket=new Socket();
			try {
				this.socket.setTcpNoDelay(true);
			} catch (SocketException e1) {
				e1.printStackTrace();
			}
			try {
				InetSocketAddress socketAddress = new InetSocketAddress(this.serverAddress.getHost(), this.serverAddress.getBackupPort());
				// Connects using the address's timeout. The 1-second read timeout set afterwards
				// is what drives the timeout checks in readFully.
				this.socket.connect(socketAddress, this.serverAddress.getTimeout());
				this.socket.setSoTimeout(1*1000);
			} catch (IOException e) {
				return false;
			}
			if (this.socket.isConnected()) {
				return true;
			}
		}
		return false;
	}
}
