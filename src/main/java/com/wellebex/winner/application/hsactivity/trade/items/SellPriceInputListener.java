package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Passes the typed sell price of TradeBusinessEntrustView to the view.
 */
final class SellPriceInputListener implements CodeInputListener {
	private final TradeBusinessEntrustView view;

	SellPriceInputListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		view.onSellPriceInput(text);
	}
}
