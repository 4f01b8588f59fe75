/*
 * Defers a quote refresh. run() passes three things to the view's static showQuote: the held view,
 * the view's stockData as read at run time, and the stored push message.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.PushMessage;

final class CulturalIndexDetailRightRefreshAlt implements Runnable {

    final ColligateCulturalIndexDetailRightView view;

    final PushMessage             push;

    CulturalIndexDetailRightRefreshAlt(ColligateCulturalIndexDetailRightView view, PushMessage message) {
        this.view = view;
        push = message;
    }

    @Override
	public final void run() {
        ColligateCulturalIndexDetailRightView.showQuote(view, view.stockData, push);
    }
}
