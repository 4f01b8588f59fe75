/*
 * Routes clicks from the stock title bar by view id: the right and left arrows step to the next or
 * previous stock in the menu list, search and home hand off to the activity's handlers, and other
 * ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class StockClickListener implements View.OnClickListener {
	final AbstractStockActivity activity;

	StockClickListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_button:
			activity.switchToNextStock();
			break;
		case R.id.left_button:
			activity.switchToPreviousStock();
			break;
		case R.id.search_button:
			activity.handleRightHomeButton();
			break;
		case R.id.home_button:
			activity.handleLeftHomeButton();
			break;
		}
	}
}
