/*
 * Runnable that sets the activity's title view to the given text, doing nothing while titleTv is
 * null.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SetTitleTextRunnable implements Runnable {
    final AbstractActivity activity;
    final String title;

    SetTitleTextRunnable(AbstractActivity activity, String s) {
        this.activity = activity;
        title = s;
    }

    @Override
    public final void run() {
        if (activity.titleTv != null) {
            activity.titleTv.setText(title);
        }
    }
}
