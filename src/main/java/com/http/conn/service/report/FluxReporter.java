/*
 * Prepares a report request on a connection and sends it from a Dispatcher thread, wrapping the
 * caller's callback so that replies and traffic counts flow back to it. start must run first: it
 * sets the shared key if none is set yet, extends the request parameters and stores the listener
 * that run and both wrappers read.
 */
package com.http.conn.service.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.c.download.Dispatcher;
import com.a.c.download.DownloadTask;
import com.http.conn.service.callback.ReportCallback;
import com.http.conn.service.callback.TrafficResultListener;
import com.a.c.b.http.HttpConnection;
import com.http.data.ByteUtils;

public final class FluxReporter implements Runnable {
	/** 网络流量模式 0：不区分网络 1：区分WIFI与非WIFI */
	static int networkMode = 1;

	private HttpConnection session = null;
	Context context = null;// 上下文
	String netType;// 网络类型
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ReportCallback listener;

	// 报告参数
	private String reportParams;

	public FluxReporter(Context _context, HttpConnection _session) {
		context = _context;
		session = _session;
		netType = DownloadTask.getNetworkType(_context);
	}

	/**
	 * 开始报告
	 * 
	 * @param listener
	 */
	public final void start(ReportCallback listener) {
		// With no connection, start returns before storing the listener or queueing any work.
		if (session == null)
			return;

		if (HttpConnection.getSharedKey() == null) {
			HttpConnection
					.setSharedKey(ByteUtils.getQueryParam(reportParams,
							"userKey"));
		}

		String mixStr = session.getSeparator();
		if (session.getClientName() != null) {
			mixStr = mixStr + "&TC_SESSION={" + session.getClientName() + "}";
		}
		reportParams += mixStr;

		this.listener = listener;
		Dispatcher.init();
		Dispatcher.execute(this);
	}

	@Override
	public final void run() {
		if (session != null) {
			// A TrafficResultListener gets the wrapper that also tallies bytes; any other callback
			// gets the plain relay, which casts it to PacketListener.
			if (TrafficResultListener.class.isInstance(this.listener)) {
				session.send(new FluxResultListener(this));
			} else {
				session.send(new ReportTextListener(this));
			}

		}
	}

}
