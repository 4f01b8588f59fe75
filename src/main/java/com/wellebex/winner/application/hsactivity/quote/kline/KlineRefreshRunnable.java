/*
 * Repeating task for edge scrolling. Each run scrolls the chart at the last touch x and reposts
 * klineView.scrollRunnable on uiHandler after 200 ms.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineRefreshRunnable implements Runnable {
    final KlineView klineView;
    KlineRefreshRunnable(KlineView klineView) {
        this.klineView = klineView;
    }

    @Override
    public final void run() {
        KlineView.scrollAtEdge(klineView, klineView.lastTouchX);
        // The loop ends only when scrollStopped is set.
        if (!klineView.scrollStopped)
            klineView.uiHandler.postDelayed(klineView.scrollRunnable, 200);
    }
}
