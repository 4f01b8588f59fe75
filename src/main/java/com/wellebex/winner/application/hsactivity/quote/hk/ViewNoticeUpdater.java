/*
 * Runnable posted by AHViewHandler that replaces AHView's initial notice text with one built from
 * the exchange rate string of a MoneyExchange reply.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.fund.MoneyExchange;

final class ViewNoticeUpdater implements Runnable {

	final AHViewHandler handler;
	final MoneyExchange result;

	ViewNoticeUpdater(AHViewHandler handler, MoneyExchange result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public final void run() {
		handler.view.noticeView.setText("*注：比价=H股价*" + result.getExchange()
				+ "/A股价15分钟延迟行情");
	}

}
