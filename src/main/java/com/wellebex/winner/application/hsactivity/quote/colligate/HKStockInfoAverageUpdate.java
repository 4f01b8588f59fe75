/*
 * Rewrites the HK stock info view's two limit labels from its stored latestPrice and
 * prevClosePrice. Each is divided by scaleFactor and formatted for the quote's security. Colors
 * are unchanged and no redraw is requested.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.cache.SecurityQuote;

final class HKStockInfoAverageUpdate implements Runnable {

    final ColligateHKStockInfoView view;

    final SecurityQuote             quote;

    HKStockInfoAverageUpdate(ColligateHKStockInfoView view, SecurityQuote securityquote) {
        this.view = view;
        quote = securityquote;
    }

    @Override
	public final void run() {
        view.dailyLimitText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.latestPrice / view.scaleFactor));
        view.limitDownText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.prevClosePrice / view.scaleFactor));
    }
}
