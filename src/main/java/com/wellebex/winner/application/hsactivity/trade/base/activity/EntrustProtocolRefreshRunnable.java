/*
 * UI-thread task, posted by EntrustProtocolHandler.onComplete, that re-enables the OK button of
 * the handler's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustProtocolRefreshRunnable implements Runnable {
    final EntrustProtocolHandler handler;

    EntrustProtocolRefreshRunnable(EntrustProtocolHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.setOkEnabled(true);
    }
}
