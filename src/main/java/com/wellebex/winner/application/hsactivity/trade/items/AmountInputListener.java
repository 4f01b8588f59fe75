package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * The buy amount of TradeBusinessEntrustView: its watcher only filters the input, no change is
 * passed on.
 */
final class AmountInputListener implements CodeInputListener {
	private final TradeBusinessEntrustView view;

	AmountInputListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
	}
}
