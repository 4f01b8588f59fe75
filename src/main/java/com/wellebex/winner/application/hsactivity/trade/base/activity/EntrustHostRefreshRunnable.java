/*
 * Runnable that re-enables the OK button of the entrust activity, which it reaches through the
 * EntrustMessageHandler it holds.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustHostRefreshRunnable implements Runnable {
    final EntrustMessageHandler holder;

    EntrustHostRefreshRunnable(EntrustMessageHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        this.holder.activity.setOkEnabled(true);
    }
}
