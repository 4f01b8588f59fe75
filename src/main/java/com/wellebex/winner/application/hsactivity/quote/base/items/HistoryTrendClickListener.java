/*
 * Forwards the dialog's prev and next clicks to requestTrend as -1 and 1, and ignores clicks from
 * any other view.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class HistoryTrendClickListener implements View.OnClickListener {
	final HistoryTrendDialog dialog;

	HistoryTrendClickListener(HistoryTrendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.histroy_trend_prev:
			dialog.requestTrend(-1); 
			break;
		case R.id.histroy_trend_next: 
			dialog.requestTrend(1); 
			break;
		}
	}
}
