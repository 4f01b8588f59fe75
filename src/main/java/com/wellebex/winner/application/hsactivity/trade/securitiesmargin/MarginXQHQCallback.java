package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.TradeViewCallback;

/**
 * Delegates both refresh and reset to entrustView5.
 */
final class MarginXQHQCallback implements TradeViewCallback {
private final MarginXQHQActivity activity;

MarginXQHQCallback(MarginXQHQActivity activity) {
	this.activity = activity;
}

@Override
public final void onRefresh() {
	this.activity.entrustView5.refresh();
}

@Override
public final void onReset() {
	this.activity.entrustView5.reset(false);
}

}
