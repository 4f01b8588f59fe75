package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Told by OfferPayEntrustView when the quoted security changes, so that its page can query the
 * prices again.
 */
interface PriceCallback {
	void onRefresh();

	void onSecurityChanged(SecurityQuote quote);

	void onPriceChanged(String price);
}
