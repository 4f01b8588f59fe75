/*
 * Passes every code-input change straight to the activity's onCodeChanged, so this class applies
 * no length check or filtering of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

final class ETFPurchaseRedemptCodeListener implements CodeInputListener {
	final ETFPurchaseRedemptActivity activity;

	ETFPurchaseRedemptCodeListener(ETFPurchaseRedemptActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTextChanged(CharSequence s) {
		activity.onCodeChanged(s);
	}	
}
