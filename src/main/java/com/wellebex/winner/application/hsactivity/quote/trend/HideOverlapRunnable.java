/*
 * Posted by FenshiMainView to hide the overlap button from the UI queue. INVISIBLE keeps its
 * space, and a null button is skipped.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.View;

final class HideOverlapRunnable implements Runnable {

	final FenshiMainView mainView;

	HideOverlapRunnable(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		if (mainView.overlapButton != null)
			mainView.overlapButton.setVisibility(View.INVISIBLE);
	}
}
