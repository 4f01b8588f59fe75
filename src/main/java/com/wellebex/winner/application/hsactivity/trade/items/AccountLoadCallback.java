package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.util.Refreshable;

/**
 * Fills TradeBusinessEntrustView's account list once the accounts are loaded.
 */
final class AccountLoadCallback implements Refreshable {
	private final TradeBusinessEntrustView view;

	AccountLoadCallback(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		TradeBusinessEntrustView.markAccountLoaded(view);
		view.loadAccounts();
	}
}
