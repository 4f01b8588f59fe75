package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Clears the balances of TradeHKZiChanView until the next reply.
 */
final class RefreshViewTask implements Runnable {
	private final TradeHKZiChanView view;

	RefreshViewTask(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.moneyTotalLabel.setText("资产合计:");
		view.moneyTotal.setText("");
		view.moneyYue.setText("---");
		view.moneyAKeyong.setText("---");
		view.moneyHkKeyong.setText("---");
		view.moneyHkDongjie.setText("---");
		view.canGet.setText("---");
	}
}
