/*
 * Runs a version check on a background thread and posts each result back through a Handler. It
 * loads the scanner libraries, reports the installed version, then asks the update server for the
 * latest one. Each result is wrapped in a notifier Runnable, so listener callbacks run on the
 * thread that built the task. Context and listener are held weakly. VirusUpdater.checkTask is
 * cleared when the task ends or is cancelled, so a new check can start.
 */
package com.pelsavio.scanner;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.c.a.a.a.AvEngine;

import java.lang.ref.WeakReference;

final class CheckTask extends AsyncTask<Void, Void, Void> {
	WeakReference<ResultListener> listenerRef;
	private WeakReference<Context> contextRef;
	private int mode;

	/**
	 * A no-argument Handler binds to the constructing thread's Looper. The task must therefore be
	 * built on a thread that has one.
	 */
	private Handler handler = new Handler();

	public CheckTask(final Context context, final ResultListener listener) {
		contextRef = new WeakReference<Context>(context);
		listenerRef = new WeakReference<ResultListener>(listener);

		mode = 0;
	}

	@Override
	protected final Void doInBackground(final Void... params) {
		Context context = contextRef.get();
		// If the context has already been collected, the task returns without posting anything.
		if (context == null) {
			return null;
		}

		ScannerEngine.loadLibraries(context);

		VirusUpdater.engine = ScannerBase.engine;

		final VersionInfo localVersion = new VersionInfo();
		localVersion.version = VirusUpdater.engine.version;

		handler.post(new CheckResultNotifier(this, localVersion));

		// Read again because the context may have been collected after the first notification was
		// posted.
		context = contextRef.get();
		if (context == null) {
			return null;
		}

		final int localVir = VirusUpdater.engine.version;
		final VersionInfo remoteVersion = new VersionInfo();
		String url = null;
		if (mode == 0) {
			url = "http://mobilegdzq-p.activeupdate.pelsavio.com.cn/activeupdate/china";
		} else if (mode == 1) {
			url = "http://mobilegdzq-sp.activeupdate.pelsavio.com.cn/activeupdate/china";

		} else {
			url = null;
			Logger.logWarn();
		}

		int result = AvEngine.checkVersion("NA", -1, "NA", "NA", 0, url, localVir,
				FileUtil.getDataDir(context) + "VSAPI", FileUtil.getDataDir(context) + "VSAPI", remoteVersion);

		// Example: local 1500 and remote 1520 posts the remote VersionInfo. A remote of 1500 or
		// lower posts null. Any nonzero return posts ERR_UNKNOWN instead.
		if (result == 0) {
			if (remoteVersion.version > localVir) {
				Logger.logInfo();
				handler.post(new CheckDoneNotifier(this, remoteVersion));
			} else {
				Logger.logInfo();
				handler.post(new CheckDoneNotifier(this, null));
			}
		} else {
			Logger.logInfo();
			handler.post(new ErrorNotifier(this, UpdateResult.ERR_UNKNOWN));
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);

		listenerRef.get();
		VirusUpdater.checkTask = null;
	}

	@Override
	protected final void onCancelled() {
		VirusUpdater.checkTask = null;
	}
}
