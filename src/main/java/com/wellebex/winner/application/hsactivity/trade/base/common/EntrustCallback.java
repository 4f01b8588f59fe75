package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * Told by EntrustSellHelper when a sell order was accepted, so the screen can refresh.
 */
public interface EntrustCallback {
	void onEntrustSuccess();
}
