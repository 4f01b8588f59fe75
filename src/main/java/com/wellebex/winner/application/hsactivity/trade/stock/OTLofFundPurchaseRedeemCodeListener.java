/*
 * Forwards each code-input change unchanged to the activity's onFundCodeChanged, adding no length
 * check or filtering of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

final class OTLofFundPurchaseRedeemCodeListener implements CodeInputListener {
	final OTLofFundPurchaseRedeemActivity activity;

	OTLofFundPurchaseRedeemCodeListener(OTLofFundPurchaseRedeemActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTextChanged(CharSequence s) {
		activity.onFundCodeChanged(s);
	}
}
