/*
 * Runnable posted for an empty first reply; it notifies the adapter and clears needsRefresh
 * without the 50 ms pause.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SinglePageRefreshRunnable implements Runnable {
    final SinglePageDataHandler handler;

    SinglePageRefreshRunnable(SinglePageDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        handler.activity.adapter.notifyDataSetChanged();
        handler.activity.needsRefresh = false;
    }
}
