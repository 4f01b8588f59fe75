/*
 * Runnable that writes the given text into the price field via the view's setPrice, then moves
 * input focus to the amount field so the quantity can be entered next.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Sets price and transfers focus to amount field.
 */
final class TradeNormalEntrustViewFillRunnable implements Runnable {
    private final TradeNormalEntrustView view;
    private final String text;

    TradeNormalEntrustViewFillRunnable(TradeNormalEntrustView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        this.view.setPrice(this.text);
        this.view.amountEdit.requestFocus();
    }
}
