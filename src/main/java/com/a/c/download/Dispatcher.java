package com.a.c.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务的线程池
 */
public final class Dispatcher {
	private static ExecutorService executor;

	public static synchronized void init() {
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newCachedThreadPool();
		}
	}

	public static synchronized void execute(Runnable task) {
		executor.execute(task);
	}
}
