package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.chart.indicator.PushMessage;

final class ContractUpdateTask implements Runnable {

	final ContractActivity activity;
	
	final PushMessage quotePush;
	
	ContractUpdateTask(ContractActivity activity, PushMessage quotePush) {
		this.activity = activity;
		this.quotePush = quotePush;
	}

	/**
	 * loadSecurity both checks the code and positions the push, so it must run before
	 * the price is read.
	 */
	public final void run() {
		if (!this.quotePush.loadSecurity(this.activity.currentStock.getSecurity())) {
			return;
		}
		this.activity.currentStock.setPrice(this.quotePush.getNewPrice());
		this.activity.currentStock.setCachedPercent(null);
	}
}
