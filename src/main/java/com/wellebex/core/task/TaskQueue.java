package com.wellebex.core.task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The tasks waiting for the worker thread, and the actions cancelled before they ran.
 */
final class TaskQueue extends ConcurrentLinkedQueue<QueueItem> {
	private final Set<Runnable> canceled = Collections.synchronizedSet(new HashSet<Runnable>());

	public void cancel(Runnable action) {
		canceled.add(action);
	}

	public boolean isCanceled(Runnable action) {
		return action != null && canceled.remove(action);
	}
}
