/*
 * Click handler that asks the owning ConventionRqActivity to show its date dialog for the end_date
 * column, whichever view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class ConventionRqEndDateListener implements View.OnClickListener {
	final ConventionRqActivity activity;

	ConventionRqEndDateListener(ConventionRqActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showDateDialog(TradeColumn.end_date);
	}
}
