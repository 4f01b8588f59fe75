package com.wellebex.winner.application.hsactivity.productstore.view;

/**
 * Attaches the new, empty adapter so the list shows no rows.
 */
final class FinanceEmptyTask implements Runnable {
    final FinanceListView view;

    FinanceEmptyTask(FinanceListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAdapter(this.view.adapter);
    }
}
