package com.wellebex.client.transport;

import com.wellebex.client.Connection;
import com.wellebex.subscription.SenderThread;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The push client's clock: signals the sender thread every TICK milliseconds until the connection
 * closes.
 */
public final class HeartbeatTimer {
	public static final long TICK = 100;

	private final Timer timer = new Timer("push-heartbeat", true);

	public void schedule() {
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				SenderThread sender = Connection.senderThread;
				if (sender == null) {
					cancel();
					timer.cancel();
					return;
				}
				sender.signal();
			}
		}, TICK, TICK);
	}
}
