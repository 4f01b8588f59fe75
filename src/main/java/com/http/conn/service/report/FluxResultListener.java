/*
 * Relays text, errors and upload or download results to the reporter's listener. It also adds each
 * reported byte count to a running total in the default shared preferences, keyed by direction and
 * network label.
 */
package com.http.conn.service.report;

import android.preference.PreferenceManager;

import com.http.conn.service.callback.FluxListener;
import com.http.conn.service.callback.TrafficResultListener;
import com.http.data.MessageParser;

/**
 * 数据包监听器
 * 
 */
final class FluxResultListener extends FluxListener {
	final FluxReporter outer;

	FluxResultListener(FluxReporter ouster) {
		super();
		this.outer = ouster;
	}

	@Override
	public final String getText() {
		return outer.listener.getText();
	};

	@Override
	public final void onError(int errorCode, String errorMsg) {
		this.outer.listener.onError(errorCode, errorMsg);
	}

	/**
	 * The cast holds because run picks this wrapper only for TrafficResultListener callbacks.
	 */
	@Override
	public final void onUploadResult(MessageParser[] packets) {
		((TrafficResultListener) outer.listener).onUploadResult(packets);
	};

	@Override
	public final void onUpload(long nbyte) {
		// Mode 0 folds all networks into one label; mode 1 keeps "WIFI" and turns any other type
		// into "NO_WIFI". This overwrites the reporter's netType, which onDownload also reads.
		switch (FluxReporter.networkMode) {
		case 0:
			outer.netType = "AllFlux";
			break;
		case 1:
			if (!"WIFI".equals(outer.netType)) {
				outer.netType = "NO_WIFI";
			}
			break;
		}

		if (outer.prefs == null)
			outer.prefs = PreferenceManager.getDefaultSharedPreferences(outer.context);
		outer.editor = outer.prefs.edit();

		String upKey = "UP" + outer.netType;
		// Example: with "UPNO_WIFI" stored as 1000 and nbyte 500, 1500 is written; a sum equal to
		// Long.MAX_VALUE is not stored.
		nbyte = outer.prefs.getLong(upKey, 0) + nbyte;
		if (nbyte < Long.MAX_VALUE) {
			outer.editor.putLong(upKey, nbyte);
		}

		outer.editor.commit();
	};

	@Override
	public final void onDownloadResult(MessageParser[] packets) {
		((TrafficResultListener) outer.listener).onDownloadResult(packets);
	};

	@Override
	public final void onDownload(long nbyte) {
		switch (FluxReporter.networkMode) {
		case 0:
			outer.netType = "AllFlux";
			break;
		case 1:
			if (!"WIFI".equals(outer.netType)) {
				outer.netType = "NO_WIFI";
			}
			break;
		}

		if (outer.prefs == null)
			outer.prefs = PreferenceManager.getDefaultSharedPreferences(outer.context);
		outer.editor = outer.prefs.edit();

		String downKey = "DOWN" + outer.netType;
		nbyte = outer.prefs.getLong(downKey, 0) + nbyte;
		if (nbyte < Long.MAX_VALUE) {
			outer.editor.putLong(downKey, nbyte);
		}

		outer.editor.commit();
	};
}
