/*
 * Runnable that passes the activity's stored response field to handleResult on the thread that
 * runs it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class TradeListRefreshTask implements Runnable {
    final TradeListActivity activity;

    TradeListRefreshTask(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handleResult(activity.response);
    }
}
