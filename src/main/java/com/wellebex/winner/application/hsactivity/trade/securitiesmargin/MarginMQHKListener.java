package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.ItemActionListener;

/**
 * The item actions for this screen: clearing resets entrustView2, and querying requests the repay
 * status.
 */
final class MarginMQHKListener implements ItemActionListener {
	
	final MarginMQHKActivity activity;

	MarginMQHKListener(MarginMQHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClear() {
		activity.entrustView2.reset(false);
	}

	@Override
	public final void onQuery() {
		activity.requestRepayStatus();
	}

}
