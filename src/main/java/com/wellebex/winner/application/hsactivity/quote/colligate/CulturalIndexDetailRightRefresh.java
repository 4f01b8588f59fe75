package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.winner.cache.SecurityQuote;

/**
 * Holds the view and both quotes as final references; run() only hands them to the view's static
 * showQuote.
 */
final class CulturalIndexDetailRightRefresh implements Runnable {

    final ColligateCulturalIndexDetailRightView view;

    final SecurityQuote             quote;

    final RealtimeQuote             realtime;

    CulturalIndexDetailRightRefresh(ColligateCulturalIndexDetailRightView view, SecurityQuote securityquote,
                                    RealtimeQuote realtimequote) {
        this.view = view;
        quote = securityquote;
        realtime = realtimequote;
    }

    @Override
	public final void run() {
        ColligateCulturalIndexDetailRightView.showQuote(view, quote, realtime);
    }
}
