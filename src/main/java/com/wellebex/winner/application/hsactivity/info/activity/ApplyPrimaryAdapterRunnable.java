/*
 * Puts the activity's expandAdapter on its listView when run. The field is read at run time, so
 * whichever adapter is assigned by then is the one shown.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class ApplyPrimaryAdapterRunnable implements Runnable {

    final InfoRealtimeActivity activity;

    ApplyPrimaryAdapterRunnable(InfoRealtimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listView.setAdapter(activity.expandAdapter);
    }

}
