/*
 * Runnable that attaches a financing list view's current adapter to the view when run.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

final class FinancingListLoadTask implements Runnable {
    final FinancingListView view;

    FinancingListLoadTask(FinancingListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAdapter(this.view.adapter);
    }
}
