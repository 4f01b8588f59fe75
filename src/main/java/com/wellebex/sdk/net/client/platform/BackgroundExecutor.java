package com.wellebex.sdk.net.client.platform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for slow chores such as closing sockets.
 */
public final class BackgroundExecutor {
	private static ExecutorService executor;

	public static synchronized void init() {
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newSingleThreadExecutor();
		}
	}

	public static synchronized void execute(Runnable task) {
		init();
		executor.execute(task);
	}
}
