package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.util.Refreshable;

/**
 * Fills an ETF view's account list once the accounts are loaded.
 */
final class EtfAccountLoadCallback implements Refreshable {
	private final TradeETFAbstractView view;

	EtfAccountLoadCallback(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		TradeETFAbstractView.reloadAccounts(view);
	}
}
