/*
 * Selects the shareholder entry matching the activity's stored shareholderCode, then starts the
 * fund split info query, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitRefreshTask implements Runnable {
	final FundSplitHandler owner;

	FundSplitRefreshTask(FundSplitHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.selectShareholderByCode(owner.activity.shareholderCode);
		FundSplitActivity.queryFundSplitInfo(owner.activity);
	}
}
