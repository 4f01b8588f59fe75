package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the touches of the chart, the position layout and its list to the view's swipe detector.
 */
final class ChiCangTouchListener implements View.OnTouchListener {

	final TradeFenshiChiCangView owner;

	ChiCangTouchListener(TradeFenshiChiCangView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return owner.handleTouch(event);
	}
}
