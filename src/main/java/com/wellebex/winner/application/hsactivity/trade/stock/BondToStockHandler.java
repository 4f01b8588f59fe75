/*
 * Handler tied to the bond-to-stock activity whose handleMessage ignores every message, so
 * anything posted to it has no effect.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

final class BondToStockHandler extends Handler {
	final BondToStockActivity activity;

	BondToStockHandler(BondToStockActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
	}
}
