/*
 * Copies ping texts from the activity's result map into each site row's ping label, matching rows
 * by their address tag; rows without a result keep their current text.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

final class PingTextUpdater implements Runnable {

	final SiteSelectActivity activity;

	PingTextUpdater(SiteSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		for (int i = 0; i < activity.sitesList.getChildCount(); i++) {
			View site = activity.sitesList.getChildAt(i);
			String ping = activity.pingResults.get(site.getTag());
			if (ping != null) {
				((TextView) site.findViewById(R.id.site_ping))
						.setText(ping);
			}
		}
	}
}
