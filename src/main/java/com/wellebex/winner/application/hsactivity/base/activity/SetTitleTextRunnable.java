package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Sets the title text later. It does nothing if titleTv does not exist yet.
 */
final class SetTitleTextRunnable implements Runnable {
    final AbstractActivity activity;
    final String title;

    SetTitleTextRunnable(AbstractActivity activity1, String s) {
        activity = activity1;
        title = s;
    }

    @Override
    public final void run() {
        if (activity.titleTv != null) {
            activity.titleTv.setText(title);
        }
    }
}
