/*
 * Refreshes the fields of the stock info view from a RealtimeQuote, mixing quote values with
 * values stored on the view such as openPrice, highPrice, turnover, volumeRatio, avgPrice and
 * closePrice. It stops at once if loadSecurity fails for the stock. Fixed color ints mark the
 * neutral, rising and falling fields, and the final invalidate redraws the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class ColligateStockInfoFullUpdateTask implements Runnable {

	final ColligateStockInfoView view;

	final RealtimeQuote detail;

	final SecurityQuote stock;

	ColligateStockInfoFullUpdateTask(ColligateStockInfoView view, RealtimeQuote detail, SecurityQuote stock) {
		this.view = view;
		this.detail = detail;
		this.stock = stock;
	}

	@Override
	public final void run() {
		// Without a matching security, no field changes.
		if (!detail.loadSecurity(stock.getSecurity())) {
			return;
		}
		// 委卖比率
		view.orderRateView.setText(detail.getNetBuyRatioText());
		view.orderRateView.setTextColor(ColorUtils.getQuoteColor(detail));
		// 委卖差
		view.diffView.setText(StockInfoMessage.FORMAT_INT.format(detail.getNetBuyVolume()));
		view.diffView.setTextColor(ColorUtils.getQuoteColor(detail));
		// 现量
		int unit = detail.getVolumeUnit();
		// The volume unit falls back to 1 when it is at most 1 or the type category is 8192, so
		// the count is shown undivided. Otherwise, for example, count 2500 with unit 100 shows 25.
		if (unit <= 1 || detail.getSecurityInfo().getTypeCategory() == 8192) {
			unit = 1;
		}
		view.currentAmountView.setText(StringUtils.formatNumberDecimals(StockInfoMessage.formatFor(detail.getSecurityInfo()).format(detail.getTradeCountB() / unit), 2));
		view.currentAmountView.setTextColor(Color.YELLOW);
		// 量比
		view.volumeRateView.setText(detail.calcFlowText(view.totalAmount));
		view.volumeRateView.setTextColor(Color.YELLOW);
		// This is the same ratio rule as the basic task, but it uses getOpenPrice(): open /
		// volumeRatio * avgPrice / 4, with "--" for type category 4096 with index 3 or a zero
		// product.
		if ((detail.getSecurityInfo().getTypeCategory() == 4096 && detail.getSecurityInfo().getIndex() == 3) || (0.0f == view.volumeRatio*view.avgPrice)) {
			view.earningsRatioView.setTextColor(-859136);
			view.earningsRatioView.setText("--");
		} else {
			view.earningsRatioView.setText(StockInfoMessage.formatFor(detail.getSecurityInfo()).format(detail.getOpenPrice() / view.volumeRatio * view.avgPrice / 4.0F));
			view.earningsRatioView.setTextColor(-859136);
		}
		// 振幅
		view.amplitudeView.setText(StringUtils.formatNumberDecimals(detail.getAmplitudeText(stock.getPrevClose()), 2) + "%");
		view.amplitudeView.setTextColor(-59625);
		// 当日限价上下限
		if (detail.getSecurityInfo().getIndex() == 3) {
			view.dailyLimitView.setText(view.getResources().getString(R.string.no_data));
			view.limitDownView.setText(view.getResources().getString(R.string.no_data));
		} else {
			view.dailyLimitView.setText(StockInfoMessage.formatFor(detail.getSecurityInfo()).format(view.openPrice / view.unit));
			view.limitDownView.setText(StockInfoMessage.formatFor(detail.getSecurityInfo()).format(view.highPrice / view.unit));
		}
		view.dailyLimitView.setTextColor(-59625);
		view.limitDownView.setTextColor(-15212288);

		// 场外，场内
		if (stock.getSecurity().getIndex() == 0) {
			unit = 1;
		}
		// The float casts make the division fractional; for example 2550 / 100 gives 25.5 before
		// formatNumberDecimals.
		view.outerPlateView.setText(StringUtils.formatNumberDecimals("" + (float) detail.getTradeCountC() / unit, 2));
		view.outerPlateView.setTextColor(-59625);
		view.traysView.setText(StringUtils.formatNumberDecimals("" + detail.getTradeCountD() / (float) unit, 2));
		view.traysView.setTextColor(-15212288);

		// 流通股本
		String text = StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.turnover), 2);
		view.shareCapitalView.setText(text);
		view.shareCapitalView.setTextColor(-859136);
		// 流通市值
		text = StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.turnoverRatio), 2);
		view.floatShareView.setText(text);
		view.floatShareView.setTextColor(-859136);
		// 每股收益
		view.profitView.setText(StockInfoMessage.formatFor(detail.getSecurityInfo()).format(view.volumeRatio));
		view.profitView.setTextColor(-859136);

		// 净资产(基金：单位净值；债券：基准券价格)
		String netAset = "";
		// Funds use netValue / 100 / unit and fall back to closePrice when that is zero; for
		// example netValue 125000 with unit 1000 gives 1.25. Securities that are neither funds nor
		// bonds show closePrice.
		if (StringUtils.isFundType(stock.getSecurity())) {
			float nav = detail.getNetValue() / 100 / view.unit;
			if (StringUtils.isZero(nav)) {
				nav = view.closePrice;
			}
			netAset = StockInfoMessage.formatFor(detail.getSecurityInfo()).format(nav);
		} else {
			if (!StringUtils.isBond(stock.getSecurity())) {// 非债券
				netAset = StockInfoMessage.formatFor(detail.getSecurityInfo()).format(view.closePrice);
			} else {// 债券
				// Bonds use netValue / 1000, so 101500 shows as 101.5.
				float nav = detail.getNetValue() / 1000.0F;
				netAset = StockInfoMessage.formatFor(detail.getSecurityInfo()).format(nav);
			}
		}
		view.netAssetView.setText(netAset);
		view.netAssetView.setTextColor(-859136);
		// The redraw is requested once, after all text and colors are set.
		view.invalidate();
	}

}
