/*
 * Click listener that forwards every click to CreditStocksObjectActivity.refreshData, whichever
 * view was clicked, since the view argument is not inspected.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

final class CreditStocksObjectClickListener implements
	View.OnClickListener {
private final CreditStocksObjectActivity activity;

CreditStocksObjectClickListener(
	CreditStocksObjectActivity activity) {
    this.activity = activity;
}

@Override
public final void onClick(View v) {
    this.activity.refreshData();
}
}
