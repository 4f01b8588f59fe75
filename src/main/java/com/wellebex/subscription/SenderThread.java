package com.wellebex.subscription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the registered subscribers' tick() each time the heartbeat timer signals, off the timer's
 * thread.
 */
public final class SenderThread extends Thread {
	public volatile boolean running = true;

	private final Map<Integer, TopicSubscriber> subscribers = new ConcurrentHashMap<Integer, TopicSubscriber>();

	private int pendingTicks;

	public SenderThread() {
		setDaemon(true);
	}

	public void register(int sessionId, TopicSubscriber subscriber) {
		subscribers.put(sessionId, subscriber);
	}

	public synchronized void signal() {
		pendingTicks++;
		notify();
	}

	@Override
	public void run() {
		while (running) {
			synchronized (this) {
				while (pendingTicks == 0) {
					try {
						wait(1000);
					} catch (InterruptedException e) {
						return;
					}
					if (!running) {
						return;
					}
				}
				pendingTicks--;
			}
			for (TopicSubscriber s : subscribers.values()) {
				s.tick();
			}
		}
	}
}
