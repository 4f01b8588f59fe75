package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * A click on TradeHKZiChanView's total shows the next money type of the reply.
 */
final class TotalClickListener implements View.OnClickListener {
	private final TradeHKZiChanView view;

	TotalClickListener(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.optionValues == null || view.optionValues.length == 0) {
			return;
		}
		view.index = (view.index + 1) % view.optionValues.length;
		TradeHKZiChanView.postDisplayText(view, view.optionValues[view.index]);
	}
}
