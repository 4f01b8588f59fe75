/*
 * Margin sell variant of EntrustSellHelper whose no-data callback closes the activity's progress
 * dialog, runs its refresh hook and re-enables the OK button so it can be pressed again.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;

final class MarginStockSellTask extends EntrustSellHelper {
private final MarginStockSellActivity activity;

MarginStockSellTask(MarginStockSellActivity activity,
		Context context) {
	super(context);
	this.activity = activity;
}

@Override
protected final void onNoData() {
	this.activity.dismissProgressDialog();
    this.activity.onRefreshHook();
    this.activity.setOkEnabled(true);
}
}
