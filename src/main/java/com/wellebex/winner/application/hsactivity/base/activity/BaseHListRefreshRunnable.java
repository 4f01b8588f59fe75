/*
 * Runnable that BaseHListDataHandler posts when an empty reply fills an adapter that had no rows;
 * it notifies the quote adapter.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListRefreshRunnable implements Runnable {

    final BaseHListDataHandler handler;

    BaseHListRefreshRunnable(BaseHListDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        handler.activity.quoteAdapter.notifyDataSetChanged();
    }
}
