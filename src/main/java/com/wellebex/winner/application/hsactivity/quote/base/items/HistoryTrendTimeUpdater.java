package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.winner.util.StringUtils;

/**
 * Shows the day of the history trend (yyyyMMdd) as yyyy-MM-dd on the dialog, or "--" when the
 * reply carried no day.
 */
final class HistoryTrendTimeUpdater implements Runnable {
	final HistoryTrendDialog dialog;
	final long time;

	HistoryTrendTimeUpdater(HistoryTrendDialog dialog, long time) {
		this.dialog = dialog;
		this.time = time;
	}

	@Override
	public final void run() {
		dialog.dateText.setText(time > 0 ? StringUtils.toDashDate(String.valueOf(time)) : "--");
	}
}
