/*
 * Writes the given title into the activity's title_text view, skipping silently when that view is
 * absent; setTitle posts it to the UI thread with the page's first argument.
 */
package com.wellebex.winner.application.hybrid;

import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

final class TitleUpdater implements Runnable {
	final WinnerFramePlugin plugin;
	final String title;
	
	TitleUpdater(WinnerFramePlugin plugin, String title) {
		this.plugin = plugin;
		this.title = title;
	}

	@Override
	public final void run() {
		TextView titleTextView = (TextView) plugin.host.getActivity().findViewById(R.id.title_text);
		if (titleTextView != null) {
			titleTextView.setText(title);
		}
	}
	
}
