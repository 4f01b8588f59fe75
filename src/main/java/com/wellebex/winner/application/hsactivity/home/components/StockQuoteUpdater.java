/*
 * Applies one pushed quote to the news component's stocks. Each SecurityQuote whose security the
 * push loads gets the new price, and its cached percent is cleared. The component refreshes once
 * after the loop, and nothing happens when stockItems is null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.winner.cache.SecurityQuote;

final class StockQuoteUpdater implements Runnable {
	final NewsComponent component;
	final PushMessage quote;

	StockQuoteUpdater(NewsComponent component, PushMessage quote) {
		this.component = component;
		this.quote = quote;
	}

	@Override
	public final void run() {
		if (component.stockItems != null) {
			for (SecurityQuote securityQuote : component.stockItems) {
				if (quote.loadSecurity(securityQuote.getSecurity())) {
					securityQuote.setPrice(quote.getNewPrice());
					securityQuote.setCachedPercent(null);
				}
			}
			component.notifyDataChanged();
		}

	}

}
