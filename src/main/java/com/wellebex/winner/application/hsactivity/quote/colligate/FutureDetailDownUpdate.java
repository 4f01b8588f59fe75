/*
 * Refreshes the futures detail lower view's bid and ask labels from a holding message after the
 * message selects the quote's security. If selection fails, nothing changes.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;

/**
 * 刷新买卖价格与数量
 *
 */
final class FutureDetailDownUpdate implements Runnable {

	final ColligateFutureDetailDownView view;

	final HoldingMessage stock;
	final SecurityQuote quote;

	FutureDetailDownUpdate(ColligateFutureDetailDownView view,
                           HoldingMessage stock, SecurityQuote quote) {
		this.view = view;
		this.stock = stock;
		this.quote = quote;
	}

	@Override
	public final void run() {

		if (!stock.selectSecurity(quote.getSecurity())) {
			return;
		}
		DecimalFormat decimalformat = StockInfoMessage
				.formatFor(quote.getSecurity());

		view.sellPriceText.setText((new StringBuilder()).append(
				decimalformat.format(stock.getSellPrice())).toString());

		// The sell price text is always written, but it is recolored only when both it and the
		// previous close are positive.
		if (stock.getSellPrice() > 0 && quote.getPrevClose() > 0) {
			view.sellPriceText.setTextColor(ColorUtils.getPriceColor(
					stock.getSellPrice(), quote.getPrevClose()));
		}
		// Volumes are shown in their plain string form, without the security's decimal format.
		view.sellVolumeText.setText((new StringBuilder()).append(
				stock.getSellVolume()).toString());
		view.sellVolumeText.setTextColor(-15212288);
		view.buyVolumeText.setText((new StringBuilder()).append(
				stock.getBuyVolume()).toString());
		view.buyVolumeText.setTextColor(-59625);
		// Unlike the sell side, the buy price text itself is written only when the buy price and
		// the previous close are both positive. A zero bid therefore leaves the old text in place.
		if (stock.getBuyPrice() > 0 && quote.getPrevClose() > 0) {

			view.buyPriceText.setText((new StringBuilder())
					.append(decimalformat.format(stock.getBuyPrice()))
					.toString());
			view.buyPriceText.setTextColor(ColorUtils.getPriceColor(stock.getBuyPrice(),
					quote.getPrevClose()));
		}
	}
}
