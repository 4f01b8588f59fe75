/*
 * Rewrites the view's two limit price labels from its stored latestPrice and prevClosePrice
 * fields, formatted for the quote's security.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.cache.SecurityQuote;

final class CulturalInfoAverageUpdate implements Runnable {

    final ColligateCulturalInfoView view;

    final SecurityQuote             quote;

    CulturalInfoAverageUpdate(ColligateCulturalInfoView view, SecurityQuote securityquote) {
        this.view = view;
        quote = securityquote;
    }

    @Override
	public final void run() {
        // Each stored price is divided by the view's scaleFactor and then formatted with the
        // security-specific format from StockInfoMessage.formatFor. Label colors are left as they
        // are.
        view.dailyLimitText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.latestPrice / view.scaleFactor));
        view.limitDownText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.prevClosePrice / view.scaleFactor));
    }
}
