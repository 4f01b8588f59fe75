/*
 * Traffic listener for the resend after a session fetch; its tag is the sender's current request
 * URL and upload bytes count under "UP".
 */
package com.a.c.download;

import com.http.conn.TrafficListener;

final class SessionCallback implements TrafficListener {
	final DownloadTask owner;

	SessionCallback(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public final Object getTag() {
		return this.owner.serverSelector.getRequestUrl();
	}

	@Override
	public final void onUpload(long upCount) {
		this.owner.recordFlux(upCount, "UP");
	}
}
