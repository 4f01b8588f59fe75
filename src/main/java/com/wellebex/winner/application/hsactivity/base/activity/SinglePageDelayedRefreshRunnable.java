/*
 * Runnable that sleeps 50 ms on the thread that runs it and then notifies the adapter and clears
 * needsRefresh. Because these run in finally, an interrupted sleep still refreshes.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SinglePageDelayedRefreshRunnable implements Runnable {
    final SinglePageDataHandler handler;

    SinglePageDelayedRefreshRunnable(SinglePageDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(50L);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        } finally {
            handler.activity.adapter.notifyDataSetChanged();
            handler.activity.needsRefresh = false;
        }
    }
}
