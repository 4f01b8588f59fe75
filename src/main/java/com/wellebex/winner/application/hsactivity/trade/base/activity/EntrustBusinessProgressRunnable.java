/*
 * UI-thread task, posted by EntrustBusinessHandler.onComplete, that re-enables the business
 * entrust OK button through the handler's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustBusinessProgressRunnable implements Runnable {
    final EntrustBusinessHandler handler;

    EntrustBusinessProgressRunnable(EntrustBusinessHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.setOkEnabledAsync(true);
    }
}
