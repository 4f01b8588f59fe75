/*
 * Re-renders the account list from the activity's last stored response when run; it carries no
 * data of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ReloadAccountListLaterRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	ReloadAccountListLaterRunnable(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.renderList(activity.response);
	}
}
