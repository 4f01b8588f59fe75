/*
 * Runs the socket transport's send thread and writes queued frames to the socket one at a time.
 * enqueue adds a frame and notifies monitor, and run polls the queue, writes under ioLock, and
 * waits on monitor when the queue is empty. While the transport is disconnected, run waits on
 * waitLock until ReceiveTask calls resume after a successful reconnect.
 */
package com.wellebex.net.transport;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 发送任务
 */
public final class SendTask implements Runnable {
	final SocketTransport owner;

	private Object monitor;

	private Object waitLock;

	/**
	 * ReceiveTask clears this before each reconnect attempt, so frames queued before a disconnect
	 * are not sent afterwards.
	 */
	private ConcurrentLinkedQueue<byte[]> queue;

	private boolean stopped;

	protected SendTask(SocketTransport entry) {
		owner = entry;
		monitor = new Object();
		waitLock = new Object();
		queue = new ConcurrentLinkedQueue<byte[]>();

		stopped = false;
	}

	/**
	 * 重新设置发送队列
	 */
	public final void clearQueue() {
		if (queue != null)
			queue.clear();
	}
	
	/**
	 * 发送队列入队
	 */
	public final void enqueue(byte[] bytes) {
		if (bytes == null) {
			return;
		}		
		synchronized (queue) {			
			queue.add(bytes);
		}		
		try {
			synchronized (monitor) {
				monitor.notify();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动发送器
	 */
	public final void resume() {
		synchronized (waitLock) {
			SendTask task = owner.sender;
			//上次的pending发送信息
			if (task.pending != null
					&& task.owner.session.restorePendingRequest(task.owner.retries)) {
				task.owner.session.touchPendingRequests();
				task.enqueue(task.pending);
				task.resetPending();
			}

			//通知发送器
			waitLock.notify();
		}

		synchronized (monitor) {
			monitor.notify();
		}
	}

	public final void stop() {
		try {
			synchronized (monitor) {
				monitor.notifyAll();
			}
		} catch (IllegalThreadStateException e) {
			e.printStackTrace();
		}
		this.stopped = true;
	}

	public final void resetPending() {
		pending = null;
		owner.retries = 0;
	}

	private byte[] pending;

	@Override
	public final void run() {
		while (owner.running) {
			if (!stopped) {
				if (owner.disconnected) {
					synchronized (waitLock) {
						try {
							// resume() notifies once the connect has cleared disconnected: a connect since the check above is not waited for
							if (owner.disconnected)
								waitLock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				byte[] data = queue.poll();
				if (data != null) {
					try {
						synchronized (owner.ioLock) {
							// A reconnect may have begun since the wait, so the flag is checked
							// again here; if it is set, this frame is skipped and not put back.
							if (owner.disconnected) {
								continue;
							}						
							if (owner.socket != null) {
								owner.socket.getOutputStream().write(data);
								owner.session.addSentBytes(data.length);
							} else {
								// A missing socket or a failed write below marks the transport
								// disconnected and resets the session once. The next pass then
								// waits on waitLock.
								if(!owner.disconnected){
									owner.disconnected = true;
									owner.session.reset();
								}
							}
						}
					} catch (IOException e) {
						if(!owner.disconnected){
							owner.disconnected = true;
							owner.session.reset();
						}
						String tag = SocketTransport.TAG;
						e.printStackTrace();
					}
				} else {
					try {
						synchronized (monitor) {
							// enqueue adds before it notifies under monitor: a packet added since the poll is sent now
							if (queue.isEmpty())
								monitor.wait();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
}
