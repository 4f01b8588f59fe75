/*
 * Chart callback that forwards requests for more bars to the activity. It passes the position
 * unchanged, and only while activity.needsRefresh is set; otherwise the request is dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.spec.ChartCallback;

final class KlineSelectionListener implements ChartCallback {
    final KlineActivity activity;
    KlineSelectionListener(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void requestMoreData(int position) {
        if (activity.needsRefresh) {
            KlineActivity.requestMoreKline(activity, position);
        }
    }
}
