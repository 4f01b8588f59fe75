package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Passes the typed buy price of TradeBusinessEntrustView to the view.
 */
final class PriceInputListener implements CodeInputListener {
	private final TradeBusinessEntrustView view;

	PriceInputListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		view.onPriceInput(text);
	}
}
