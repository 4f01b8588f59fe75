/*
 * Posted by FenshiMainView to show the overlap button from the UI queue. It does nothing before
 * the button is inflated.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.View;

final class ShowOverlapRunnable implements Runnable {
	final FenshiMainView mainView;

	ShowOverlapRunnable(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		if (mainView.overlapButton != null)
			mainView.overlapButton.setVisibility(View.VISIBLE);
	}
}
