/*
 * Runnable that attaches a fund list view's current adapter to the view when run.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

final class FundListLoadTask implements Runnable {
    final FundListView view;

    FundListLoadTask(FundListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAdapter(this.view.adapter);
    }
}
