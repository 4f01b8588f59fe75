/*
 * Writes a text captured at construction into the available amount field, so the value is fixed
 * when the task is posted rather than when it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeStatusUpdater implements Runnable {
	final String text;
	final FundMergeHandler owner;

	FundMergeStatusUpdater(FundMergeHandler owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public final void run() {
		owner.activity.availableAmountEdit.setText(text);
	}
}
