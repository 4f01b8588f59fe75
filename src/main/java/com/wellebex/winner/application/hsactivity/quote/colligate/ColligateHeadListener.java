package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Told by the quote head when the user switches to the previous or the next stock of the list.
 */
public interface ColligateHeadListener {
	void onPreviousStock(SecurityQuote stock);

	void onNextStock(SecurityQuote stock);
}
