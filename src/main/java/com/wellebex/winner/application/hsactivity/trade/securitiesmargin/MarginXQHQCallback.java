/*
 * Item action callback for MarginXQHQActivity: a query only calls invalidate on marginView and
 * sends no request of its own, and a clear calls reset with false.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.ItemActionListener;

/**
 * Delegates both refresh and reset to marginView.
 */
final class MarginXQHQCallback implements ItemActionListener {
private final MarginXQHQActivity activity;

MarginXQHQCallback(MarginXQHQActivity activity) {
	this.activity = activity;
}

@Override
public final void onQuery() {
	this.activity.marginView.invalidate();
}

@Override
public final void onClear() {
	this.activity.marginView.reset(false);
}
}
