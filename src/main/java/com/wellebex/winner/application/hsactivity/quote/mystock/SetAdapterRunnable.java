/*
 * Runnable that attaches the edit activity's adapter to its list view, so that this step can be
 * run as a task.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class SetAdapterRunnable implements Runnable {
    final EditMyStockActivity activity;

    SetAdapterRunnable(EditMyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
