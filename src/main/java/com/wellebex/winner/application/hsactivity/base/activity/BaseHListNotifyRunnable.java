/*
 * Runnable that tells the activity's quote adapter its data changed; quoteAdapter must be non-null
 * when it runs.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListNotifyRunnable implements Runnable {
    final AbstractBaseHListActivity activity;

    BaseHListNotifyRunnable(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.quoteAdapter.notifyDataSetChanged();
    }
}
