/*
 * Passes the check outcome to onVersionUpdate if the task's weakly held listener still exists. The
 * outcome is null when no newer version exists.
 */
package com.pelsavio.scanner;

final class CheckDoneNotifier implements Runnable {
	final CheckTask task;
	private VersionInfo result;

	public CheckDoneNotifier(final CheckTask checkTask, final VersionInfo al) {
		task = checkTask;
		result = al;
	}

	@Override
	public final void run() {
		final ResultListener l = task.listenerRef.get();
		if (l != null) {
			l.onVersionUpdate(result);
		}
	}
}
