/*
 * Updates the futures detail right view's limit, settlement and open interest labels from a
 * holding message after the message selects the quote's security. Before dividing by it, it writes
 * the security's scale factor into view.scaleFactor. If selection fails, nothing changes.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import java.text.DecimalFormat;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * 刷新涨跌停价、结算价与持仓
 *
 */
final class FutureDetailRightUpdate implements Runnable {

	final ColligateFutureDetailRightView view;

	final HoldingMessage stock;
	final SecurityQuote quote;

	FutureDetailRightUpdate(ColligateFutureDetailRightView view,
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

		// scaleFactor is refreshed first, so both limit prices are divided by the current
		// security's factor rather than a stale one.
		view.scaleFactor = StringUtils.getStockValue(quote.getSecurity());
		String limitUpText = StockInfoMessage.formatFor(quote.getSecurity()).format(stock.getLimitUpPrice() / view.scaleFactor);
		String limitDownText = StockInfoMessage.formatFor(quote.getSecurity()).format(stock.getLimitDownPrice() / view.scaleFactor);
		view.dailyLimitText.setText(limitUpText);
		view.dailyLimitText.setTextColor(-59625);
		view.limitDownText.setText(limitDownText);
		view.limitDownText.setTextColor(-15212288);
		view.settlementText.setText(decimalformat.format(stock
				.getSettlementPrice()));
		view.preSettlementText.setText(decimalformat.format(stock
				.getPreSettlementPrice()));
		// Pre-settlement is recolored only when both it and the previous close are positive. The
		// settlement label's color is not touched.
		if (stock.getPreSettlementPrice() > 0 && quote.getPrevClose() > 0) {
			view.preSettlementText.setTextColor(ColorUtils.getPriceColor(stock
					.getPreSettlementPrice(), quote.getPrevClose()));
		}
		view.totalHoldingText.setText((new StringBuilder()).append(
				stock.getOpenInterest()).toString());
		view.totalHoldingText.setTextColor(-859136);
		// Daily increase is open interest minus previous open interest. For example, 12000 minus
		// 11500 shows 500, and a drop shows a negative number.
		view.dailyIncreaseText.setText(String.valueOf((new StringBuilder())
				.append(stock.getOpenInterest() - stock.getPreOpenInterest()).toString()));
		view.dailyIncreaseText.setTextColor(Color.YELLOW);
	}
}
