package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.winner.cache.SecurityQuote;

/**
 * Carries a stock and its RealtimeQuote to the cultural index view. All the work is done in the
 * view's static showQuote.
 */
final class ColligateCulturalIndexUpdateTask implements Runnable {

	final ColligateCulturalIndexDetailDownView view;

	final SecurityQuote stock;

	final RealtimeQuote detail;

	ColligateCulturalIndexUpdateTask(ColligateCulturalIndexDetailDownView view, SecurityQuote stock, RealtimeQuote detail) {
		this.view = view;
		this.stock = stock;
		this.detail = detail;
	}

	@Override
	public final void run() {
		ColligateCulturalIndexDetailDownView.showQuote(view, stock, detail);
	}
}
