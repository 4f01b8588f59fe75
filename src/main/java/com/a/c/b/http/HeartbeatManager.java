/*
 * Keeps the set of connections probed by a one-second HeartbeatTask timer, started when the class
 * loads and restarted by openConnection, plus the shared counters and switches that task reads and
 * updates.
 */
package com.a.c.b.http;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public final class HeartbeatManager {

	static HttpConnection currentConnection;

	private static Timer timer;

	/* 网络断开次数在重连后重置0 */
	static int failCount;

	static long lastSendTime;

	static Set connections = Collections.synchronizedSet(new HashSet());

	public static volatile long timeout = 20000;

	public static boolean active = true;

	public static long serverTime;

	static volatile HeartbeatChecker checker;

	static {
		startTimer();
		currentConnection = null;
	}

	public static BaseConnection openConnection(String url, int port) {
		active = true;
		currentConnection = new HttpConnection(url, port);
		connections.add(currentConnection);
		// Cancelling the old timer before scheduling a new one keeps a single task probing the
		// set.
		timer.cancel();
		startTimer();
		return currentConnection;
	}

	private static void startTimer() {
		HeartbeatTask timerTast = new HeartbeatTask();
		timer = new Timer();
		timer.schedule(timerTast, 1000L, 1000);
	}
}
