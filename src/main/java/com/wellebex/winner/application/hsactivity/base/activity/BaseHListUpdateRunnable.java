/*
 * Runnable that holds one PushMessage. If isKeyPushed accepts the message for this activity, the
 * quote adapter's applyFilter gets the data and the rows are redrawn.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.chart.indicator.PushMessage;

final class BaseHListUpdateRunnable implements Runnable {
    final AbstractBaseHListActivity activity;
    final PushMessage data;

    BaseHListUpdateRunnable(AbstractBaseHListActivity activity, PushMessage pushMessage) {
        this.activity = activity;
        data = pushMessage;
    }

    @Override
    @SuppressWarnings("all")
    public final void run() {
        if (AbstractBaseHListActivity.isKeyPushed(activity, data)) {
            Integer.valueOf(activity.columnIds[activity.sortColumn]);
            activity.quoteAdapter.applyFilter(data);
            activity.quoteAdapter.notifyDataSetChanged();
        }
    }
}
