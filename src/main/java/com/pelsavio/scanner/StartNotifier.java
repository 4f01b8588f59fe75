/*
 * Runnable that signals an update has begun by calling onStart on the task's listener.
 */
package com.pelsavio.scanner;

final class StartNotifier implements Runnable {
	final UpdateTask task;

	StartNotifier(final UpdateTask updateTask) {
		task = updateTask;

	}

	@Override
	public final void run() {
		task.listener.onStart();
	}
}
