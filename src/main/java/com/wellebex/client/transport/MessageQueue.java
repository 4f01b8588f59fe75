package com.wellebex.client.transport;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Messages handed from the network thread to the dispatch thread.
 */
public final class MessageQueue<T> {
	private final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<T>();

	public void put(T item) {
		queue.offer(item);
	}

	public T take() throws InterruptedException {
		return queue.take();
	}

	public void clear() {
		queue.clear();
	}
}
