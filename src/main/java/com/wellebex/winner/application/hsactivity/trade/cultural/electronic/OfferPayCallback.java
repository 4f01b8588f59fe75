/*
 * Forwards the entry view's callbacks to OfferPayActivity: a new security is stored in its
 * securityQuote, a refresh requests the step and live price, and a price change requests the
 * earnest money.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * 报价投标页面准价变化回调
 */
final class OfferPayCallback implements PriceCallback {

	final OfferPayActivity activity;

	OfferPayCallback(OfferPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.requestAddPriceCode();
		activity.requestNewPriceCode();
	}

	@Override
	public final void onSecurityChanged(SecurityQuote quote) {
		activity.securityQuote = quote;
	}

	@Override
	public final void onPriceChanged(String price) {
		activity.requestSavePriceCode(price);
	}
}
