/*
 * Records each ping result as text keyed by address in the activity's map, tracks the lowest
 * latency and its address, then posts the refresh task to redraw the row texts.
 */
package com.wellebex.winner.application.hsactivity.sites;

import com.wellebex.sdk.core.event.listener.PingListener;
import com.wellebex.net.ServerAddress;

final class PingResultCallback implements PingListener {

	final SiteSelectActivity activity;

	PingResultCallback(SiteSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPingResult(ServerAddress address, long ping,
			boolean isDefault) {
		System.err.println(isDefault);
		// A value of -1 means no result has arrived yet, so the first result seeds the fastest
		// pair, default or not.
		if (activity.fastestPing == -1) {
			activity.fastestPing = ping;
			activity.fastestSite = address.getAddress();
		}
		if (isDefault) {
			activity.pingResults.put(address.getAddress(), "--");
		} else {
			if (ping < activity.fastestPing) {
				activity.fastestPing = ping;
				activity.fastestSite = address.getAddress();
			}
			activity.pingResults.put(address.getAddress(),
					String.valueOf(ping));
		}
		activity.handler.post(activity.refreshTask);
	}
}
