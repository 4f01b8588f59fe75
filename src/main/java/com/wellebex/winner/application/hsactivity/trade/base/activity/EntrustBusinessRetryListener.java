package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Handler;

final class EntrustBusinessRetryListener implements DialogInterface.OnClickListener {
    final EntrustBusinessActivity activity;

    EntrustBusinessRetryListener(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Refreshes, then resumes refreshing 5000 ms later, posted so that the click does not
        // block the main thread meanwhile.
        this.activity.refresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.onResumeRefresh();
            }
        }, 5000);
    }
}
