/*
 * Runs the socket transport's receive thread: it reads length-prefixed messages and passes them to
 * the session, and it drives reconnection. run alternates between signal, which may reopen and
 * authenticate through reconnect, and an inner read loop that lasts until the transport is marked
 * disconnected. When retries are exhausted it closes the socket and parks on monitor until wake or
 * wakeAll. ioLock is shared with SendTask, so replacing the socket and writing to it never
 * overlap.
 */
package com.wellebex.net.transport;

import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.sdk.net.client.util.ByteUtils;

import java.io.IOException;

/**
 * 接收任务--循环读取网络数据并交给会话处理.
 */
public final class ReceiveTask implements Runnable {
	final SocketTransport owner;

	/** 用于主动唤醒等待. */
	private Object monitor;

	//启动加载初始化重连标志.
	boolean reconnecting;

	/**
	 * checkForReconnect is synchronized, so only a call made again on the same thread during a
	 * reconnect can see dispatching set.
	 */
	private boolean dispatching;
	// 唤醒并连接
	private int pendingWakeups;

	public ReceiveTask(SocketTransport entry) {
		this.owner = entry;
		this.monitor = new Object();
		this.reconnecting = false;
		this.dispatching = false;
		this.pendingWakeups = 0;
	}

	private synchronized void checkForReconnect() {
		if (!this.owner.disconnected) {
			return;
		}

		if (this.pendingWakeups < 0) {
			return;
		}

		if (this.dispatching) {
			this.pendingWakeups += 1;
			return;
		}

		this.dispatching = true;
		// The counter is decremented before each reconnect, so calls re-entering during it see a
		// negative count and return early. Starting from 0, one failed reconnect ends the loop.
		do{
			--this.pendingWakeups;
		}while (!reconnect()&&this.pendingWakeups>=0);
		this.pendingWakeups = 0;
		this.dispatching = false;
	}

	/** 关键 处理连接和建立连接*/
	private boolean reconnect() {
		boolean connected = false;
		// Queued frames are dropped before each attempt, and SendTask cannot write while the
		// socket is being replaced.
		synchronized (owner.ioLock) {
			if (owner.sender != null) {
				owner.sender.clearQueue();
			}
			// connected really holds the still-disconnected result that becomes
			// owner.disconnected. It keeps the current flag if the socket fails to open; otherwise
			// it is the negation of authenticate's result.
			connected = owner.disconnected;
			// reconnecting is cleared by wakeAll on close; without it this call only marks the
			// transport disconnected.
			if (this.reconnecting) {
				//如果还没断开先断开
				owner.disconnect();
				
				//打开连接
				if (owner.openSocket()) {
					//连接成功
					owner.session.markConnected();
					//认证
					connected = !owner.session.authenticate(this);
				}

				this.owner.disconnected = connected;
				// The session is told true only when the reconnect succeeded.
				this.owner.session.reconnect(!this.owner.disconnected);
			} else if (!owner.disconnected) {
				this.owner.disconnected = true;
				owner.session.reset();
			}
		}
		if (!owner.disconnected && owner.sender != null) {
			// Sending resumes only after success; resume may also re-queue a pending frame.
			owner.sender.resume();
		}
		return !this.owner.disconnected;
	}

	/**用于唤醒。 */
	public final void wake() {
		synchronized (this.monitor) {
			this.monitor.notify();
		}
	}

	public final void wakeAll(){
		try{
			synchronized (this.monitor) {
				this.monitor.notifyAll();
			}
		}catch(IllegalThreadStateException e){
			e.printStackTrace();
		}
		this.reconnecting = false;
	}

	public final void markDisconnected() {
		this.owner.disconnected = true;
		this.owner.session.reset();
	}

	final void signal() {
		checkForReconnect();
	}

	public final byte[] readMessage() throws IOException {
		//读取4字节协议数据长度。
		byte[] lenBuf = new byte[4];
		this.owner.readFully(lenBuf, 0, 4);
		int len = ByteUtils.toInt(lenBuf);
		byte[] msgBuf = null;


		// A length above 51200 also notifies the receiver, but the message is still read in full.
		if (len > 51200) {
			this.owner.notifyReceiver();
		}

		if(len > 0) {
			//读取对应长度的字节，即消息内容
			msgBuf = new byte[len];
			this.owner.readFully(msgBuf, 0, len);
		} else if(len < 0) {
			markDisconnected();
		} 
		return msgBuf;
	}

	@Override
	public final void run() {
		while (true) {
			signal();
			while (true) {
				if (!owner.running) {
					return;
				}
				if (owner.disconnected) {
					// The thread closes the socket and sleeps until woken only when the session
					// has no retries left. Otherwise break returns straight to signal for another
					// attempt.
					if (owner.session.isRetriesExhausted()) {
				        try {
				            synchronized (this.monitor) {
				              owner.disconnect();
				              this.monitor.wait();
				            }
				          } catch (InterruptedException ie) {
				            ie.printStackTrace();
				          }
					}
					break;
				}
				try {
					byte[] msgBuf = readMessage();
					if ((owner.session != null) && (null != msgBuf)) {
						//计算所有的字节
						owner.session.addReceivedBytes(msgBuf.length+4);
						owner.session.receive(msgBuf, 0);
					}
				} catch (Exception e) {
					// Any read failure marks the transport disconnected. The inner loop then
					// breaks and the outer loop's signal attempts a reconnect.
					owner.disconnected = true;
					if (owner.session != null) {
						owner.session.reset();
						SessionConnection session = owner.session;
						owner.session.reconnect(false);
					}	
				}
			}
		}
	}
}
