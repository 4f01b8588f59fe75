/*
 * Starts the split submission only for clicks on the view with the submit button id; clicks from
 * any other view it is attached to are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class FundSplitSubmitClickListener implements View.OnClickListener {
	final FundSplitActivity activity;

	FundSplitSubmitClickListener(FundSplitActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.submit_button) {
			FundSplitActivity.submitSplit(activity);
		}
	}
}
