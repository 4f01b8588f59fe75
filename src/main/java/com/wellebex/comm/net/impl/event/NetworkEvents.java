package com.wellebex.comm.net.impl.event;

import android.os.Handler;
import android.os.HandlerThread;

import com.wellebex.sdk.comm.protocol.schedule.PeriodicTask;

import java.util.HashMap;

/**
 * Runs each registered task at once and then again every interval on one worker thread, until it
 * is removed.
 */
public final class NetworkEvents {
	private static Handler handler;
	private static final HashMap<PeriodicTask, Runnable> runners = new HashMap<PeriodicTask, Runnable>();

	private NetworkEvents() {
	}

	public static synchronized void addListener(final PeriodicTask task) {
		if (runners.containsKey(task)) {
			return;
		}
		if (handler == null) {
			HandlerThread thread = new HandlerThread("periodic-requests");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
		Runnable runner = new Runnable() {
			public void run() {
				task.execute();
				synchronized (NetworkEvents.class) {
					// Not posted again once removed while executing.
					if (runners.get(task) == this && task.getInterval() > 0) {
						handler.postDelayed(this, task.getInterval());
					}
				}
			}
		};
		runners.put(task, runner);
		handler.post(runner);
	}

	public static synchronized void removeListener(PeriodicTask task) {
		Runnable runner = runners.remove(task);
		if (runner != null) {
			handler.removeCallbacks(runner);
		}
	}
}
