package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.ItemActionListener;

/**
 * The item actions for this screen: clearing resets marginView, and querying requests the repay
 * status.
 */
final class MarginMQHKListener implements ItemActionListener {
	
	final MarginMQHKActivity activity;

	MarginMQHKListener(MarginMQHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClear() {
		activity.marginView.reset(false);
	}

	@Override
	public final void onQuery() {
		activity.requestRepayStatus();
	}

}
