/*
 * Runnable that passes its stored UpdateResult to the task's current listener when run, skipping
 * delivery when listenerRef yields null.
 */
package com.pelsavio.scanner;

final class ErrorNotifier implements Runnable {
	final CheckTask task;
	UpdateResult error;

	public ErrorNotifier(final CheckTask checkTask, final UpdateResult eType) {
		task = checkTask;
		error = eType;
	}

	@Override
	public final void run() {
		final ResultListener l = task.listenerRef.get();
		if (l != null) {
			l.onResult(error);
		}
	}
}
