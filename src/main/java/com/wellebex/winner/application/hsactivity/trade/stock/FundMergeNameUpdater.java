package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeNameUpdater implements Runnable {
	final FundMergeHandler owner;

	FundMergeNameUpdater(FundMergeHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		// stockInfo must be set by the code lookup before this runs.
		owner.activity.fundNameEdit.setText(owner.activity.stockInfo.getName());
	}
}
