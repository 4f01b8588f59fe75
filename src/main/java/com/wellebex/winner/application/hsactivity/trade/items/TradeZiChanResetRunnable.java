/*
 * Runnable that blanks the asset panel. The total label loses its currency and the total value is
 * emptied, while the balance, market value and available fields show three dashes as placeholders.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Clears displayed asset values.
 */
final class TradeZiChanResetRunnable implements Runnable {
    private final TradeZiChanView view;

    TradeZiChanResetRunnable(TradeZiChanView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.totalLabel.setText("总资产:");
        this.view.totalValue.setText("");
        this.view.balanceView.setText("---");
        this.view.marketValueView.setText("---");
        this.view.availableView.setText("---");
    }
}
