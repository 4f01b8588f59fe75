package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Shows the subscription quota of a new stock reply in TradeNewStockRationEntrustView.
 */
final class EnableAmountTask implements Runnable {
	private final TradeNewStockRationEntrustView view;
	private final String enableAmount;

	EnableAmountTask(TradeNewStockRationEntrustView view, String enableAmount) {
		this.view = view;
		this.enableAmount = enableAmount;
	}

	@Override
	public final void run() {
		view.marketQuotaEdit.setText(enableAmount);
	}
}
