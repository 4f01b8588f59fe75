/*
 * Tells the activity's adapter that its data changed and hides the expand view's progress
 * indicator; the adapter must be assigned before this runs.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class NotifyAdapterRunnable implements Runnable {

    final InfoExpandMainActivity activity;

    NotifyAdapterRunnable(InfoExpandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
        activity.expandView.hideProgress();
    }

}
