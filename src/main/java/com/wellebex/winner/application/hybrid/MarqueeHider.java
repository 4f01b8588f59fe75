/*
 * Hides the activity's winner_marquee_layout view by setting it GONE, doing nothing when that view
 * is absent; the hideMarquee action posts it to the UI thread.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class MarqueeHider implements Runnable {
	final WinnerFramePlugin plugin;
	
	MarqueeHider(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		View marqueeView = plugin.host.getActivity().findViewById(R.id.winner_marquee_layout);
		if (marqueeView != null) {
			marqueeView.setVisibility(View.GONE);
		}
	}
}
