package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * Closing the result popup reloads the data.
 */
final class InvestorsBuyClickListener implements LeftClickListener {

	final InvestorsBuyEntrustmentActivity activity;

	InvestorsBuyClickListener(InvestorsBuyEntrustmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick() {
		activity.refreshData();
	}
}
