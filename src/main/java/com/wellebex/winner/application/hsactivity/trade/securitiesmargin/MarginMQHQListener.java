package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.ItemActionListener;

/**
 * The item actions for this screen: clearing resets marginView, while querying only disables it
 * and sends no request here.
 */
final class MarginMQHQListener implements ItemActionListener {
	final MarginMQHQActivity activity;

	MarginMQHQListener(MarginMQHQActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClear() {
		activity.marginView.reset(false);
	}

	@Override
	public final void onQuery() {
		activity.marginView.setEnabled(false);
	}

}
