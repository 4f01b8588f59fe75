/*
 * Fills the option right view from a RealtimeQuote: total amount, total volume text, an average
 * price, and getBigOrderRatio as the settle value. It returns early when the detail is null or
 * loadSecurity fails for the stock. The amount and volume fields use the fixed color int -859136,
 * and the average's color comes from ColorUtils compared with the previous close.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class ColligateOptionQuoteUpdateTask implements Runnable {

	/** 外部类的实例 */
	final ColligateOptionDetailRightView view;

	/** 行情数据 */
	final RealtimeQuote detail;

	/** 股票信息 */
	final SecurityQuote stock;

	ColligateOptionQuoteUpdateTask(ColligateOptionDetailRightView view, RealtimeQuote detail, SecurityQuote stock) {
		this.view = view;
		this.detail = detail;
		this.stock = stock;
	}

	@Override
	public final void run() {
		if (detail == null) {
			return;
		}
		// loadSecurity must match before any field is touched, so a quote for another stock leaves
		// the view as it was.
		if (!detail.loadSecurity(stock.getSecurity())) {
			return;
		}
		// This per-security format is used only for the average price.
		DecimalFormat format = StockInfoMessage.formatFor(stock.getSecurity());
		//总金额
		view.totalMoneyView.setText(StringUtils.formatLargeNumber((long) detail.getTotalAmount()));
		// The cast to long drops the fraction before formatLargeNumber; for example 12345.9
		// becomes 12345.
		view.totalMoneyView.setTextColor(-859136);
		//总持仓量
		view.totalHoldView.setText(StringUtils.formatNumberDecimals(detail.getVolumeText(), 2));
		view.totalHoldView.setTextColor(-859136);
		// The lot size divides the per-volume average, so a lot size of 1 leaves it unchanged.
		int depth = detail.getFutureLotSize();
		// The average is getTotalAmount() / getVolume(), then divided by getFutureLotSize(); for
		// example 1000 / 10 / 2 = 50. An invalid result or a non-positive volume shows "--" in
		// white. Otherwise the color comes from comparing with prevClose.
		float avg = detail.getTotalAmount() / detail.getVolume();
		avg = avg / depth;
		if (StringUtils.isZero(avg) || detail.getVolume() <= 0) {
			view.averagePriceView.setText("--");
			view.averagePriceView.setTextColor(Color.WHITE);
		} else {
			view.averagePriceView.setText(format.format(avg));
			view.averagePriceView.setTextColor(ColorUtils.getPriceColor(avg, stock.getPrevClose()));
		}
		// 结算价
		view.prevSettleView.setText(String.valueOf(detail.getBigOrderRatio()));
		view.prevSettleView.setTextColor(Color.WHITE);
	}

}
