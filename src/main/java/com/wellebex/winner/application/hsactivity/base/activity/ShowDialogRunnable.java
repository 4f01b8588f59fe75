package com.wellebex.winner.application.hsactivity.base.activity;

final class ShowDialogRunnable implements Runnable {
    final AbstractActivity activity;

    ShowDialogRunnable(AbstractActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void run() {
        // Opens the dialog that the activity creates for id 0.
        activity.showDialog(0);
    }
}
