/*
 * Pings the activity's loaded sites on a separate thread and hands each result to the activity's
 * ping callback.
 */
package com.wellebex.winner.application.hsactivity.sites;

import com.wellebex.sdk.core.net.ping.SitePinger;

final class PingThread extends Thread {

	final SiteSelectActivity activity;

	PingThread(SiteSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SitePinger.pingAll(activity.siteList,
				activity.pingCallback);
	}
}
