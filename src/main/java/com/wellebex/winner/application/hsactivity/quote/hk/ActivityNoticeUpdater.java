/*
 * Runnable passed to runOnUiThread by AHActivityHandler; it rewrites the activity's notice text
 * with the exchange rate string from a MoneyExchange reply.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.fund.MoneyExchange;

final class ActivityNoticeUpdater implements Runnable {

	final AHActivityHandler handler;
	final MoneyExchange result;

	ActivityNoticeUpdater(AHActivityHandler handler, MoneyExchange result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public final void run() {
		handler.activity.noticeView.setText("*注：比价=H股价*" + result.getExchange()
				+ "/A股价15分钟延迟行情");
	}

}
