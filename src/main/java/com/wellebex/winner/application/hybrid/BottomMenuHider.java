/*
 * Hides the activity's main_down_layout view by setting it GONE; the hideBottomMenu action posts
 * it to the UI thread.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class BottomMenuHider implements Runnable {
	final WinnerFramePlugin plugin;
	
	BottomMenuHider(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		plugin.host.getActivity()
				.findViewById(R.id.main_down_layout).setVisibility(View.GONE);
	}
}
