/*
 * Puts the activity's titleAdapter on its listView when run. The field is read at run time, so the
 * adapter must be assigned before this executes.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class ApplySecondaryAdapterRunnable implements Runnable {

    final InfoRealtimeActivity activity;

    ApplySecondaryAdapterRunnable(InfoRealtimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listView.setAdapter(activity.titleAdapter);
    }

}
