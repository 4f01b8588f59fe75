/*
 * Timer task that, once the chart exists, posts an InvalidateRunnable so the redraw happens on the
 * UI thread instead of the timer thread.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

	final FenshiMainView view;

	RefreshTask(FenshiMainView view) {
		this.view = view;
	}

	/**
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public final void run() {
		if (view.fenshiView != null)
			view.post(new InvalidateRunnable(this));
	}

}
