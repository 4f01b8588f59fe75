/*
 * Starts at most one update task and one check task at a time. It keeps them, the engine and the
 * current version in static fields that the tasks share. A start request while the matching field
 * is non-null only logs and returns. Each task clears its own field when it finishes.
 */
package com.pelsavio.scanner;

import android.content.Context;
import android.os.AsyncTask;

import com.c.a.a.a.AvEngine;

public final class VirusUpdater {
	static int currentVersion;
	static AvEngine engine = null;
	static AsyncTask<Void, Void, Void> updateTask = null;
	static AsyncTask<Void, Void, Void> checkTask = null;

	public static void startUpdate(final Context context, final UpdateListener listener) {
		if (updateTask != null) {
			Logger.logVerbose();
			return;
		}
		updateTask = new UpdateTask(context, listener);
		updateTask.execute();
	}

	public static void startCheck(final Context context, final ResultListener listener) {
		if (checkTask != null) {
			Logger.logVerbose();
			return;
		}
		checkTask = new CheckTask(context, listener);
		checkTask.execute();
	}
}
