/*
 * Runnable that writes the given text into the price field through the view's setPrice, then moves
 * input focus to the amount field so the quantity can be typed next.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Sets the price and moves focus to the amount field.
 */
final class TradeNormalEntrustFillRunnable implements Runnable {
    private final TradeNormalEntrustProtocolView view;
    private final String text;

    TradeNormalEntrustFillRunnable(TradeNormalEntrustProtocolView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        this.view.setPrice(this.text);
        this.view.amountEdit.requestFocus();
    }
}
