/*
 * Left-button callback of the cancel confirmation dialog; it calls
 * FuturesChaCheWeiTuo.withdrawEntrust on the activity reached through the click listener that
 * created it.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.widget.LeftClickListener;

final class CancelOrderConfirmListener implements LeftClickListener {

	final CancelOrderClickListener clickListener;

	CancelOrderConfirmListener(CancelOrderClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onLeftClick() {
		FuturesChaCheWeiTuo.withdrawEntrust(this.clickListener.activity);
	}

}
