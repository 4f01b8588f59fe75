/*
 * Fills the stock info view from values already stored on the view, without any quote message.
 * Prices are divided by view.unit and formatted per security. Share fields go through FORMAT_INT
 * and then two decimals. The field colors are fixed ints.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

final class ColligateStockInfoBasicUpdateTask implements Runnable {

	final ColligateStockInfoView view;

	final SecurityQuote stock;

	ColligateStockInfoBasicUpdateTask(ColligateStockInfoView view, SecurityQuote stock) {
		this.view = view;
		this.stock = stock;
	}

	/**
	 * dailyLimitView takes openPrice and limitDownView takes highPrice, each divided by unit; for
	 * example 1250 with unit 100 gives 12.5 before formatting.
	 */
	@Override
	public final void run() {
		// 今日开
		view.dailyLimitView.setText(StockInfoMessage.formatFor(stock.getSecurity()).format(view.openPrice / view.unit));
		// 昨日收
		view.limitDownView.setText(StockInfoMessage.formatFor(stock.getSecurity()).format(view.highPrice / view.unit));
		// 流通股本
		view.shareCapitalView.setText(StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.turnover), 2));
		// -859136 is the one color int used here for the share, profit, net asset and ratio
		// fields.
		view.shareCapitalView.setTextColor(-859136);
		// 每股收益
		view.profitView.setText(StockInfoMessage.formatFor(stock.getSecurity()).format(view.volumeRatio));
		view.profitView.setTextColor(-859136);
		// 流通股本
		view.floatShareView.setText(StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.turnoverRatio), 2));
		view.floatShareView.setTextColor(-859136);
		// 净资产(基金：单位净值；债券：基准券价格)
		if (!StringUtils.isFundType(stock.getSecurity())) {
			// Securities that are not funds show closePrice as net asset; for funds the field
			// keeps its earlier text.
			view.netAssetView.setText(StockInfoMessage.formatFor(stock.getSecurity()).format(view.closePrice));
			view.netAssetView.setTextColor(-859136);
		}
		// 市盈率(静态)=价格/每股收益*某平均值
		float bigOrderBuyRate = stock.getPrice() / view.volumeRatio * view.avgPrice / 4.0F;
		// The ratio is price / volumeRatio * avgPrice / 4; for example price 20, volumeRatio 2 and
		// avgPrice 1 give 2.5. "--" is shown for type category 4096 with index 3, when
		// volumeRatio*avgPrice is zero, or when the result is negative. The zero test comes after
		// the division, so an Infinity or NaN from it is not displayed.
		if ((stock.getSecurity().getTypeCategory() == 4096 && stock.getSecurity().getIndex() == 3) || (0.0f == view.volumeRatio * view.avgPrice)
				|| bigOrderBuyRate < 0) {
			view.earningsRatioView.setTextColor(-859136);
			view.earningsRatioView.setText("--");
		} else {
			view.earningsRatioView.setText(StockInfoMessage.formatFor(stock.getSecurity()).format(bigOrderBuyRate));
			view.earningsRatioView.setTextColor(-859136);
		}
	}

}
