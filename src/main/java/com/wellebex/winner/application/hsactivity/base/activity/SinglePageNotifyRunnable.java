/*
 * Runnable that tells the single-page adapter its data changed; adapter must be non-null when it
 * runs.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SinglePageNotifyRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;

    SinglePageNotifyRunnable(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
