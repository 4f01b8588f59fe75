package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * Closes the login dialog and swaps the progress bar for the search button.
 */
final class FzzqLoginTimerStopRunnable implements Runnable {
    final FzzqLoginActivity activity;

    FzzqLoginTimerStopRunnable(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // An exception from cancelling is caught and dropped, so the two visibility changes below
        // still run.
        try {
            this.activity.loginDialog.cancel();
        } catch (Exception e) {
        }
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.searchButton.setVisibility(View.VISIBLE);
    }
}
