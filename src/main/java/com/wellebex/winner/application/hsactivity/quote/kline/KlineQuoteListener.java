/*
 * Answers the head view's previous and next requests on the K-line page. Both directions take the
 * same path: PageNavigator.openKline with the activity as context and the security the head view
 * supplies.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadListener;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

/**
 *	行情listener
 */
final class KlineQuoteListener implements ColligateHeadListener {
    final KlineActivity activity;
    KlineQuoteListener(KlineActivity activity) {
        this.activity = activity;
    }

    /**
     * Moving to the previous or next quote opens the K-line page for that security.
     */
    @Override
    public final void onPreviousStock(SecurityQuote security) {
        // This listener keeps no position of its own; which security comes next is decided by the
        // caller.
        PageNavigator.openKline(activity, security);
    }

    @Override
    public final void onNextStock(SecurityQuote security) {
        PageNavigator.openKline(activity, security);
    }
}
