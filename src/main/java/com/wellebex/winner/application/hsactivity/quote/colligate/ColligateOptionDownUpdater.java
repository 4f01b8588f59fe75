/*
 * Runnable that fills the lower option detail view with a contract's name, code, contract unit,
 * price, and start and end dates, taken from the holding message's amount record. It does nothing
 * unless the message can select the current stock's security. The price divisor is the shared
 * static ColligateOptionDetailDownView.defaultHeight, which is refreshed from the market scale
 * when market info exists.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.core.packet.AmountValue;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;

import java.text.DecimalFormat;

final class ColligateOptionDownUpdater implements Runnable {
	final ColligateOptionDetailDownView downView;
	final HoldingMessage quote;
	final SecurityQuote info;
	ColligateOptionDownUpdater(ColligateOptionDetailDownView downView, HoldingMessage quote, SecurityQuote info) {
		this.downView = downView;
		this.quote = quote;
		this.info = info;
	}
	@Override
	public final void run() {
		if (!quote.selectSecurity(downView.stock.getSecurity())) {
			return;
		}

		StockInfoMessage.getInstance();
		MarketInfo market = StockInfoMessage.infoById(info.getSecurity().getType());
		// When no market info is found, the divisor keeps its last value, which may have been set
		// by another instance.
		if (market != null) {
			ColligateOptionDetailDownView.defaultHeight = market.scale;
		}
		DecimalFormat format = StockInfoMessage.formatFor(downView.stock.getSecurity());
		
		AmountValue amount = quote.getAmount();
		
		downView.nameView.setText(amount.getName());
		downView.nameView.setTextColor(0xFFF2E400);
		downView.codeView.setText(amount.getCode());
		downView.codeView.setTextColor(0xFFF2E400);
		downView.contractUnitView.setText(String.valueOf(amount.getContractUnit()));
		downView.contractUnitView.setTextColor(0xFFF2E400);
		// The text uses the divided price, but the color compares the undivided price with the
		// stock's previous close.
		downView.priceView.setText(format.format(amount.getPrice() / ColligateOptionDetailDownView.defaultHeight));
		downView.priceView.setTextColor(ColorUtils.getPriceColor(amount.getPrice(), downView.stock.getPrevClose()));
		downView.startDateView.setText(String.valueOf(amount.getStartDate()));
		downView.startDateView.setTextColor(0xFFF2E400);
		downView.endDateView.setText(String.valueOf(amount.getEndDate()));
		downView.endDateView.setTextColor(0xFFF2E400);
		
	}
}
