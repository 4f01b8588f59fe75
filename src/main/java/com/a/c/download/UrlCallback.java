/*
 * Traffic listener for the session fetch; its tag joins the sender's server tag and address with
 * "&", and upload bytes count under "UP".
 */
package com.a.c.download;

import com.http.conn.TrafficListener;

final class UrlCallback implements TrafficListener {
	final DownloadTask owner;

	UrlCallback(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public final Object getTag() {
		return this.owner.serverSelector.getServerTag() + "&"
				+ this.owner.serverSelector.getServerAddress();
	}

	@Override
	public final void onUpload(long upCount) {
		this.owner.recordFlux(upCount, "UP");
	}
}
