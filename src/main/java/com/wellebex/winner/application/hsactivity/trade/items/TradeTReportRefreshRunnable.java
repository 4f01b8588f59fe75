/*
 * Runnable that calls notifyDataSetChanged on the view's report adapter, so the list redraws from
 * the items the adapter currently holds.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Refreshes list adapter display.
 */
final class TradeTReportRefreshRunnable implements Runnable {
    private final TradeTReportView view;

    TradeTReportRefreshRunnable(TradeTReportView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.reportAdapter.notifyDataSetChanged();
    }
}
