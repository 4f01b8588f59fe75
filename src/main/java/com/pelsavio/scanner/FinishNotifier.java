/*
 * Runnable that reports a completed update by calling onUpdateSuccess on the task's listener,
 * which must be set before run is called.
 */
package com.pelsavio.scanner;

final class FinishNotifier implements Runnable {
	final UpdateTask task;

	FinishNotifier(final UpdateTask updateTask) {
		task = updateTask;

	}

	@Override
	public final void run() {
		final ScanInfo result = new ScanInfo();
		result.version = VersionInfo.formatVersion(VirusUpdater.engine.version);
		task.listener.onUpdateSuccess();
	}

}
