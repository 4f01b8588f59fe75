/*
 * Fills the futures detail right view from a realtime quote once the quote has loaded the
 * security. Volume, trade counts, net buy ratio and settlement are always set. The limit,
 * pre-settlement, holding and daily increase labels are set only when the app is neither the
 * simple nor the lite version. If the load fails, nothing changes.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

/**
 * 用实时行情刷新期货明细右侧视图
 *
 */
final class FutureDetailRightFullUpdate implements Runnable {

	final ColligateFutureDetailRightView view;

	final RealtimeQuote stock;
	final SecurityQuote quote;

	FutureDetailRightFullUpdate(ColligateFutureDetailRightView view,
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

		// 手数基数为0时按1计算
		int i = stock.getVolumeUnit();
		if (i == 0)
			i = 1;
		FieldId id = stock.getSecurityInfo();
		// For index 0 outside type category 8192, the divisor is the unit times 100; for example,
		// unit 1 and volume 25000 show 250. In all other cases the volume is divided by the unit
		// alone, and a zero unit has already become 1.
		int j = (id.getIndex() == 0 && id.getTypeCategory() != 8192) ? i * 100 : i;
		view.totalSellText.setText(String.valueOf(
			stock.getVolume() / j));
		view.totalSellText.setTextColor(-859136);
		view.currentSellText.setText(stock.getTradeCountBText());
		view.currentSellText.setTextColor(-859136);
		view.orderRateText.setText(stock.getNetBuyRatioText());
		view.orderRateText.setTextColor(ColorUtils.getQuoteColor(stock));
		view.outerPlateText.setText(StringUtils.formatNumberDecimals(stock
				.getTradeCountCText(), 2));
		view.outerPlateText.setTextColor(-59625);
		view.traysText.setText(StringUtils.formatNumberDecimals(stock.getTradeCountDText(), 2));
		view.traysText.setTextColor(-15212288);
		// The settlement label shows getBigOrderRatio and is colored against the previous close
		// without a positivity check.
		view.settlementText.setText(decimalformat.format(stock.getBigOrderRatio()));
		view.settlementText.setTextColor(ColorUtils.getPriceColor(stock.getBigOrderRatio(), quote.getPrevClose()));

		// This block is skipped in the simple and lite versions, so those labels keep whatever
		// text they had.
		if (!WinnerApplication.getInstance().getTaskManager().isSimpleVersion()
				&& !WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
			view.dailyLimitText.setText(decimalformat
					.format(stock.getMiddleRatio()));
			view.dailyLimitText.setTextColor(-59625);
			view.limitDownText.setText(decimalformat
					.format(stock.getSmallRatio()));
			view.limitDownText.setTextColor(-15212288);
			view.preSettlementText.setText(decimalformat
					.format(stock.getLargeOrderRatio()));
			// Pre-settlement is recolored only when both it and the previous close are positive.
			if (stock.getLargeOrderRatio() > 0 && quote.getPrevClose() > 0) {

				view.preSettlementText.setTextColor(ColorUtils.getPriceColor(stock
						.getLargeOrderRatio(), quote.getPrevClose()));
			}
			view.totalHoldingText.setText(stock.getTradeVolumeNumText());
			view.totalHoldingText.setTextColor(-859136);
			view.dailyIncreaseText.setText(stock.getTradeVolumeDiff());
			view.dailyIncreaseText.setTextColor(Color.YELLOW);

		}

	}
}
