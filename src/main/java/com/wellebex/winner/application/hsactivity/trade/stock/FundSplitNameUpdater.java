/*
 * Copies the name from the activity's accountInfo into the fund name field; accountInfo must be
 * set first, as the split handler does before posting this task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitNameUpdater implements Runnable {
	final FundSplitHandler owner;

	FundSplitNameUpdater(FundSplitHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.fundNameEdit.setText(owner.activity.accountInfo.getName());
	}
}
