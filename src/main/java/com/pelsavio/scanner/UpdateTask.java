/*
 * Downloads and installs a new pattern set on a background thread and reports to an UpdateListener
 * through Runnables posted to a Handler. It records the current version, posts a start notice,
 * builds a browser-style user agent and calls AvEngine.update. The return code is mapped to a
 * status from 0 to 6. On status 0 the engine reloads its database and pattern from the data
 * directory before success is posted. A completion notice is always posted, and
 * VirusUpdater.updateTask is cleared so startUpdate can run again.
 */
package com.pelsavio.scanner;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.c.a.a.a.AvEngine;
import com.c.a.a.a.a;

import java.util.Locale;

final class UpdateTask extends AsyncTask<Void, Void, Void> {
	UpdateListener listener;
	private Context context;

	private Handler handler = new Handler();

	public UpdateTask(final Context c, final UpdateListener l) {
		context = c;
		listener = l;
	}

	@Override
	protected final void onPreExecute() {

	}

	@Override
	protected final Void doInBackground(final Void... params) {
		ScannerEngine.loadLibraries(context);
		VirusUpdater.engine = ScannerBase.engine;
		// Stored in shared state before the engine call, which is given this value as the version
		// it is moving from.
		VirusUpdater.currentVersion = VirusUpdater.engine.version;
		handler.post(new StartNotifier(this));

		int auResult = -1;

		String url = "http://mobilegdzq-p.activeupdate.pelsavio.com.cn/activeupdate/china";

		new StringBuilder("doInBackground, auAddress = ").append(url)
				.append(" oldVersion = ").append(VirusUpdater.currentVersion);
		Logger.logDebug();

		// Browser-style user agent sent to the update server
		Locale locale = Locale.getDefault();
		StringBuffer trendUserAgent = new StringBuffer();
		String str = Build.VERSION.RELEASE;
		// An empty release string is replaced by 1.0.
		if (str.length() <= 0) {
			str = "1.0";
		}
		trendUserAgent.append(str);
		trendUserAgent.append("; ");
		String language = locale.getLanguage();
		if (language != null) {
			trendUserAgent.append(language.toLowerCase());
			// A non-null but empty country still appends the dash, giving for example "en-".
			String country = locale.getCountry();
			if (country != null) {
				trendUserAgent.append("-");
				trendUserAgent.append(country.toLowerCase());
			}
		} else {
			trendUserAgent.append("en");
		}
		// The model is only added on release builds. Example: release 13, locale zh_CN, model M1
		// and build id AB12 give "13; zh-cn; M1 Build/AB12" inside the Mozilla string.
		if ("REL".equals(Build.VERSION.CODENAME)) {
			str = Build.MODEL;
			if (str.length() > 0) {
				trendUserAgent.append("; ");
				trendUserAgent.append(str);
			}
		}
		str = Build.ID;
		if (str.length() > 0) {
			trendUserAgent.append(" Build/");
			trendUserAgent.append(str);
		}
		String userAgent = String.format(
				"Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1",
				trendUserAgent);
		Logger.logInfo();

		auResult = AvEngine.update("NA", -1, "NA", "NA", 0, url,
				VirusUpdater.currentVersion, userAgent, FileUtil.getDataDir(context) + "VSAPI",
				FileUtil.getDataDir(context) + "VSAPI");

		// Map the engine result code to an update status
		int result;
		// Example: a return of 4 maps to 1 and posts ResultNoUpdateAction, 28 maps to 5, and any
		// unlisted code maps to 6. Every status other than 0 and 1 posts ResultErrorAction.
		switch (auResult) {
		case 0:
			result = 0;
			break;
		case 4:
			result = 1;
			break;
		case 7:
			result = 2;
			break;
		case 10:
			result = 3;
			break;
		case 16:
			result = 4;
			break;
		case 11:
		case 26:
		case 28:
		case 29:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 44:
			result = 5;
			break;
		default:
			result = 6;
		}
		// The engine first reloads its database from the VSAPI directory and releases it if that
		// load returns nonzero. It then reloads the pattern with a.scanFlags and activates. All
		// three calls pass engine.lastScanTime as their first argument.
		if (result == 0) {
			if (VirusUpdater.engine.loadDatabase(VirusUpdater.engine.lastScanTime, FileUtil.getDataDir(context) + "VSAPI",
					0L) != 0) {
				Logger.logWarn();
				VirusUpdater.engine.release(VirusUpdater.engine.lastScanTime);
			}
			Logger.logInfo();
			VirusUpdater.engine.reloadPattern(FileUtil.getDataDir(context) + "VSAPI", a.scanFlags);
			Logger.logInfo();
			VirusUpdater.engine.activate(VirusUpdater.engine.lastScanTime);
			new StringBuilder("tmmsAntiMalwareJni.vscType:").append(VirusUpdater.engine.lastScanTime);
			Logger.logInfo();
			handler.post(new FinishNotifier(this));
		} else if (result == 1) {
			handler.post(new ResultNoUpdateAction(this));
		} else {
			handler.post(new ResultErrorAction(this));
		}
		// Posted after the outcome notice, so listeners receive it last. The shared field is
		// cleared here on the background thread, not in onPostExecute.
		handler.post(new ResultCompleteAction(this));
		VirusUpdater.updateTask = null;
		return null;
	}
}
