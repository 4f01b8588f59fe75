/*
 * Turns page-step callbacks into a new tick-detail request. The step flag is added to or
 * subtracted from the activity's query flag. The chart items are then cleared and a request is
 * sent with the current security, the selected kinds, the start position plus one, the row for the
 * start-time text and the new query flag, with replies going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.net.TradeRequests;

final class ChengjiaomingxiStepListener implements StepListener {
    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiStepListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    private void requestQuote() {
        activity.showProgressDialog();
        activity.chartView.clearItems();
        TradeRequests.sendOrderWithList(activity.currentStock.getSecurity(), activity.selectedKinds, activity.startPosition + 1, activity.handler, (short) ChengjiaomingxiActivity.rowForTime(activity, activity.startTimeEdit.getText().toString()), activity.queryFlag);
    }

    @Override
    public final void onLatestPage(short flag) {
        // The sum is cast to short, so it wraps past the short range.
        activity.queryFlag = (short) (activity.queryFlag + flag);
        requestQuote();
    }

    @Override
    public final void onPreviousPage(short flag) {
        activity.queryFlag = (short) (activity.queryFlag - flag);
        requestQuote();
    }
}
