/*
 * Fills the futures detail lower view's price and volume labels from a realtime quote once the
 * quote has loaded the security. Prices use the security's decimal format and take their color
 * from a comparison with the previous close. Volumes use fixed colors. If the load fails, nothing
 * changes.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;

import java.text.DecimalFormat;

/**
 * 用实时行情刷新期货明细下方视图
 *
 */
final class FutureDetailDownFullUpdate implements Runnable {

	final ColligateFutureDetailDownView view;

	final RealtimeQuote stock;
	final SecurityQuote quote;

	FutureDetailDownFullUpdate(ColligateFutureDetailDownView view,
                               RealtimeQuote stock, SecurityQuote quote) {
		this.view = view;
		this.stock = stock;
		this.quote = quote;
	}

	@Override
	public final void run() {

		if (!stock.loadSecurity(quote.getSecurity())) {
			return;
		}
		DecimalFormat decimalformat = StockInfoMessage
				.formatFor(quote.getSecurity());

		// In the simple or lite version the average price label shows getBigOrderRatio instead of
		// getAverageTradePrice. Both cases color it against the previous close without a
		// positivity check.
		if (WinnerApplication.getInstance().getTaskManager().isSimpleVersion()
				|| WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
			view.averagePriceText.setText(decimalformat.format(stock
					.getBigOrderRatio()));
			view.averagePriceText.setTextColor(ColorUtils.getPriceColor(
					stock.getBigOrderRatio(), quote.getPrevClose()));
		} else {
			view.averagePriceText.setText(decimalformat.format(stock
					.getAverageTradePrice()));
			view.averagePriceText.setTextColor(ColorUtils.getPriceColor(
					stock.getAverageTradePrice(), quote.getPrevClose()));
		}

		view.sellPriceText.setText(decimalformat.format(stock.getSellPrice()));
		// The sell price text is always written, but it is recolored only when both the sell price
		// and the previous close are positive. Otherwise it keeps its earlier color.
		if (stock.getSellPrice() > 0 && quote.getPrevClose() > 0) {
			view.sellPriceText.setTextColor(ColorUtils.getPriceColor(
					stock.getSellPrice(), quote.getPrevClose()));
		}
		view.sellVolumeText.setText(stock.getSellVolumeText());
		// Volume colors are fixed constants and do not depend on price direction.
		view.sellVolumeText.setTextColor(-15212288);
		view.buyVolumeText.setText(stock.getBuyVolumeText());
		view.buyVolumeText.setTextColor(-59625);
		// The buy price color follows the same positive-value rule as the sell price.
		view.buyPriceText.setText(decimalformat.format(stock.getBuyPrice()));
		if (stock.getBuyPrice() > 0 && quote.getPrevClose() > 0) {

			view.buyPriceText.setTextColor(ColorUtils.getPriceColor(stock.getBuyPrice(),
					quote.getPrevClose()));

		}
	}
}
