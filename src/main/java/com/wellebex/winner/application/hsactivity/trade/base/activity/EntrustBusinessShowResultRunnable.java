/*
 * Binds a record request, captured at construction, to the business entrust activity's position
 * list, so that the binding can be posted and run later.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.trade.message2.RecordRequest;

final class EntrustBusinessShowResultRunnable implements Runnable {
    final EntrustBusinessActivity activity;
    final RecordRequest request;

    EntrustBusinessShowResultRunnable(EntrustBusinessActivity activity, RecordRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void run() {
        this.activity.positionListView.bindData(this.request);
    }
}
