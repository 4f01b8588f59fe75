/*
 * Wraps the activity's refreshData call in a Runnable so it can be run later or elsewhere.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class RunQueryRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	RunQueryRunnable(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshData();
	}

}
