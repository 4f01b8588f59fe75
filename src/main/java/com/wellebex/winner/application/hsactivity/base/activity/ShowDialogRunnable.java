/*
 * Runnable that shows the activity's managed dialog with id DIALOG_RECEIVE_DATA through
 * Activity.showDialog.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ShowDialogRunnable implements Runnable {
    final AbstractActivity activity;

    ShowDialogRunnable(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Opens the progress dialog.
        activity.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
    }
}
