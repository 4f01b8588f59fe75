/*
 * Runnable that fills the lower part of an index detail view from a holding message. The high byte
 * of the current stock's type picks one of two sets of four related securities. For each security,
 * selectSecurity switches the message to it, and its filled quantity becomes the text of one deal
 * view. The current stock itself then supplies the buy and sell volume values, and the view is
 * invalidated.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

final class ColligateIndexDownUpdater implements Runnable {
	final ColligateIndexDetailDownView downView;
	final HoldingMessage quote;
	ColligateIndexDownUpdater(ColligateIndexDetailDownView downView, HoldingMessage quote) {
		this.downView = downView;
		this.quote = quote;
	}
	@Override
	public final void run() {
		
		// Masking with 0xFF00 keeps only the high byte of the type, so any type from 4608 to 4863
		// takes this branch; for example, 4610 & 0xFF00 is 4608.
		if (((downView.stock.getSecurity().getType()) & 0xFF00) == 4608) {
			// A security that selectSecurity cannot select leaves its view untouched. A zero
			// filled quantity still sets the color but keeps the old text.
			if (quote.selectSecurity(downView.szIndexPrimary)) {
				downView.stockADealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.stockADealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			if (quote.selectSecurity(downView.szIndexSecondary)) {
				downView.stockBDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.stockBDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			// This branch sets the two captions from literal strings, while the 4352 branch sets
			// them from string resources.
			downView.govLoanSmallView.setText("中小板成交");
			downView.fundGemView.setText("创业板成交");
			if (quote.selectSecurity(downView.gemIndexPrimary)) {
				downView.govLoanDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.govLoanDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			if (quote.selectSecurity(downView.gemIndexSecondary)) {
				downView.fundDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.fundDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}

			}
		}
		if (((downView.stock.getSecurity().getType()) & 0xFF00) == 4352) {
			if (quote.selectSecurity(downView.shIndexPrimary)) {
				downView.stockADealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.stockADealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			if (quote.selectSecurity(downView.shIndexSecondary)) {
				downView.stockBDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.stockBDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			downView.govLoanSmallView.setText(R.string.goverment_loan_deal);
			downView.fundGemView.setText(R.string.fund_deal);
			if (quote.selectSecurity(downView.fundIndexPrimary)) {
				downView.govLoanDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.govLoanDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
			if (quote.selectSecurity(downView.fundIndexSecondary)) {
				downView.fundDealView.setTextColor(0xFFF2E400);
				if (quote.getFilledQty() != 0) {
					downView.fundDealView.setText(StringUtils.formatWithUnit(String.valueOf(quote
							.getFilledQty()), 2));
				}
			}
		}
		// This needs downView.stock to be non-null. The buy view shows getMarket and the sell view
		// shows getTradeUnit of the selected current security.
		if (quote.selectSecurity(downView.stock.getSecurity())) {
			downView.buyVolumeView.setText(StringUtils.formatWithUnit(String.valueOf(quote
					.getMarket()), 2));
			downView.buyVolumeView.setTextColor(0xFFFF1717);
			downView.sellVolumeView.setText(StringUtils.formatWithUnit(String.valueOf(quote
					.getTradeUnit()), 2));
			downView.sellVolumeView.setTextColor(0xFF17E100);

		}

		downView.invalidate();

	}
}
