/*
 * Runnable that BaseHListDataHandler posts after a non-empty reply; it tells the quote adapter its
 * data changed so the rows redraw.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListDelayedRefreshRunnable implements Runnable {
    final BaseHListDataHandler handler;

    BaseHListDelayedRefreshRunnable(BaseHListDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        handler.activity.quoteAdapter.notifyDataSetChanged();
    }
}
