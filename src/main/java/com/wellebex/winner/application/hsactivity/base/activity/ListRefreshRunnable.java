/*
 * Calls internalRefreshPage on the list activity when run, so a refresh can be posted to a handler
 * or the UI thread.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ListRefreshRunnable implements Runnable {
    final AbstractListActivity activity;
    ListRefreshRunnable(AbstractListActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void run() {
    	activity.internalRefreshPage();
    }
}
