/*
 * Passes the locally installed version to onVersionCheck if the task's weakly held listener has
 * not been collected.
 */
package com.pelsavio.scanner;

final class CheckResultNotifier implements Runnable {
	final CheckTask task;
	private VersionInfo result;

	public CheckResultNotifier(final CheckTask checkTask, final VersionInfo al) {
		task = checkTask;
		result = al;
	}

	@Override
	public final void run() {
		final ResultListener l = task.listenerRef.get();
		if (l != null) {
			l.onVersionCheck(result);
		}
	}
}
