package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustBusinessRetryListener implements DialogInterface.OnClickListener {
    final EntrustBusinessActivity activity;

    EntrustBusinessRetryListener(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Refreshes, blocks the calling thread for 5000 ms, then resumes refreshing. An interrupt
        // only cuts the wait short, and onResumeRefresh still runs.
        this.activity.refresh();
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.activity.onResumeRefresh();
    }
}
