/*
 * Runnable that sends the activity's data request again through requestData, using whatever
 * startPos and sort fields are set.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class BaseHListReloadRunnable implements Runnable {
    final AbstractBaseHListActivity activity;

    BaseHListReloadRunnable(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.requestData();
    }
}
