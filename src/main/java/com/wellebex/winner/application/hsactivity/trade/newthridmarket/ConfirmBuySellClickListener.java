/*
 * Click handler that resets the confirm buy/sell form on the held activity and then reloads its
 * stock accounts, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

final class ConfirmBuySellClickListener implements View.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	ConfirmBuySellClickListener(NewthridmarketConfirmBuySellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.resetForm();
		activity.loadStockAccounts();
	}

}
