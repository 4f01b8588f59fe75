/*
 * Watches an input's text. After the base watcher handles a change, any change whose trimmed text
 * has one to six characters sends a query by that text, untrimmed, to the activity handler. The
 * value returned by the query is kept in flag.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.net.TradeRequests;

final class PriceTextWatcher extends InputTypeWatcher {

	final FuturesPuTongWeiTuoActivity activity;

	PriceTextWatcher(FuturesPuTongWeiTuoActivity activity) {
		super(3, 6);
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		super.onTextChanged(s, start, before, count);
		if (s.toString().trim().length() > 0
				&& s.toString().trim().length() <= 6) {
			this.activity.flag = TradeRequests.queryByCode(this.activity.handler, 1, s
					.toString());
		}
	}
}
