/*
 * Writes a given price into the entrust page's price column when run, so the write can be posted
 * as a Runnable.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * Holds the entrust and price text to write when run.
 */
final class PriceSetter implements Runnable {
    final OptionEntrust entrust;
    final String price;

    PriceSetter(OptionEntrust optionEntrust, String price) {
        this.entrust = optionEntrust;
        this.price = price;
    }

    public final void run() {
        entrust.getEntrustPage()
               .setValue(TradeColumn.price, this.price);
    }
}
