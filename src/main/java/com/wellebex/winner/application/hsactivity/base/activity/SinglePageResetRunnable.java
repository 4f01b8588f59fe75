/*
 * Runnable that SinglePageDataHandler posts after a sort change to scroll the list view back to
 * the top.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SinglePageResetRunnable implements Runnable {
    final SinglePageDataHandler handler;

    SinglePageResetRunnable(SinglePageDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        handler.activity.hListView.scrollToTop();
    }
}
