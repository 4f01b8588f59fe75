/*
 * Selects the shareholder entry matching the activity's stored stockAccount, then starts the
 * available amount query, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeRefreshTask implements Runnable {
	final FundMergeHandler owner;

	FundMergeRefreshTask(FundMergeHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.selectShareholder(owner.activity.stockAccount);
		FundMergeActivity.queryAvailableAmount(owner.activity);
	}
}
