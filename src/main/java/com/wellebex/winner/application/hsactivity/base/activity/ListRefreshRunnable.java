package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Wraps internalRefreshPage so it can be posted as a Runnable.
 */
final class ListRefreshRunnable implements Runnable {
    final AbstractListActivity activity;
    ListRefreshRunnable(AbstractListActivity abstractlistactivity) {
    	this.activity = abstractlistactivity;
    }

    @Override
    public final void run() {
    	activity.internalRefreshPage();
    }
}
