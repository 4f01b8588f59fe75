/*
 * Applies the activity adapter to the expand view and expands the first group when the list then
 * holds at least one. Expanding fires any registered group-expand listener.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class ExpandFirstGroupRunnable implements Runnable {

    final InfoExpandMainActivity activity;

    ExpandFirstGroupRunnable(InfoExpandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.expandView.setAdapter(activity.adapter);
        // With a null or empty adapter nothing is expanded.
        if (activity.expandView.getListView().getAdapter() != null
                && activity.expandView.getListView().getAdapter().getCount() > 0) {
            activity.expandView.getListView().expandGroup(0);
        }
    }

}
