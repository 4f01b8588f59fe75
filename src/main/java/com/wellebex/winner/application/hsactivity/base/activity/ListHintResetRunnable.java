package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Posted 3000 ms after an edge toast, so that the next edge can show one again.
 */
final class ListHintResetRunnable implements Runnable {
    final AbstractListActivity activity;

    ListHintResetRunnable(AbstractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AbstractListActivity.enableHint(activity);
    }
}
