/*
 * Posted by CashRedeemCallback through runOnUiThread to attach the redeem screen's newly built
 * product adapter to its spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

final class SetSpinnerAdapterRunnable implements Runnable {
	final CashRedeemCallback callback;

	SetSpinnerAdapterRunnable(CashRedeemCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.productSpinner.setAdapter(callback.activity.productAdapter);
	}
}
