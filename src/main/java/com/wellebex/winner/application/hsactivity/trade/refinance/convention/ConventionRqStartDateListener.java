/*
 * Click handler that asks the owning ConventionRqActivity to show its date dialog for the
 * start_date column, whichever view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class ConventionRqStartDateListener implements View.OnClickListener {
	final ConventionRqActivity activity;

	ConventionRqStartDateListener(ConventionRqActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showDateDialog(TradeColumn.start_date);
	}
}
