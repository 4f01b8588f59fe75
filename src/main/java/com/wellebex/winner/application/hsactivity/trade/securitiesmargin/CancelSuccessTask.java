package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

/**
 * Reloads the cancel list on the UI thread once a cancel order (719) has been accepted.
 */
final class CancelSuccessTask implements Runnable {
    final CancelOrderCallback parent;

    CancelSuccessTask(CancelOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.refreshData();
    }
}
