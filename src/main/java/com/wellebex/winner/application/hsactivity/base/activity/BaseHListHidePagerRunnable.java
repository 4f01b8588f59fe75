/*
 * Runnable that BaseHListDataHandler posts when its own page request is answered; it hides the
 * list view's pager.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListHidePagerRunnable implements Runnable {
    final BaseHListDataHandler handler;

    BaseHListHidePagerRunnable(BaseHListDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        handler.activity.listView.hidePager();
    }
}
