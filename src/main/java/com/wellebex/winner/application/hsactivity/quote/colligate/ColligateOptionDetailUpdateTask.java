/*
 * Fills three fields of the option right view from a pushed HoldingMessage. A null quote, or one
 * whose selectSecurity does not match the stock, changes nothing. The static contractUnit is
 * shared by every view of this class. It is updated when market info exists for the security type,
 * and two quantities are then divided by it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import android.graphics.Color;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;

final class ColligateOptionDetailUpdateTask implements Runnable {

	/** 外部类的实例 */
	final ColligateOptionDetailRightView view;

	/** 行情数据 */
	final HoldingMessage quote;

	/** 股票信息 */
	final SecurityQuote stock;

	ColligateOptionDetailUpdateTask(ColligateOptionDetailRightView view, HoldingMessage quote, SecurityQuote stock) {
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	@Override
	public final void run() {
		if (quote == null) {
			return;
		}
		if (!quote.selectSecurity(stock.getSecurity())) {
			return;
		}
		StockInfoMessage.getInstance();
		MarketInfo info = StockInfoMessage.infoById(stock.getSecurity().getType());
		// Without market info the contractUnit from an earlier update is kept. For example, a
		// remaining quantity of 5000 with a contract unit of 100 is shown as 50.
		if (info != null) {
			// 设置合约单位
			ColligateOptionDetailRightView.contractUnit = quote.getAmount().getContractUnit();
		}
		// 设置格式
		DecimalFormat format = StockInfoMessage.formatFor(stock.getSecurity());
		//昨持仓量
		view.limitDownView.setText(format.format(quote.getRemainingQty() / ColligateOptionDetailRightView.contractUnit));
		//持仓均价
		view.dailyLimitView.setText(format.format(quote.getCostBasis() / ColligateOptionDetailRightView.contractUnit));
		//结算价
		view.settleView.setText(String.valueOf(quote.getBonus()));
		view.settleView.setTextColor(Color.WHITE);
	}

}
