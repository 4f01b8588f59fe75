/*
 * Runnable that fills the lower index detail view from a push message, using the same view slots
 * as ColligateIndexDownUpdater but leaving the captions unchanged. The high byte of the current
 * stock's type picks the set of four related securities. loadSecurity switches the message to each
 * security in turn, and its volume becomes that view's text. The current stock's buy and sell
 * volume texts are applied last.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.winner.util.StringUtils;

final class ColligateIndexUnitUpdater implements Runnable {
	final ColligateIndexDetailDownView downView;
	final PushMessage unitQuote;
	ColligateIndexUnitUpdater(ColligateIndexDetailDownView downView, PushMessage unitQuote) {
		this.downView = downView;
		this.unitQuote = unitQuote;
	}
	@Override
	public final void run() {
		// With no current stock there is nothing to match against, so the run ends without
		// touching any view.
		if (downView.stock == null) {
			return;
		}
		// Only the bits in 0xFF00 count, so for example type 4610 matches 4608 here.
		if (((downView.stock.getSecurity().getType()) & 0xFF00) == 4608) {
			if (unitQuote.loadSecurity(downView.szIndexPrimary)) {
				downView.stockADealView.setTextColor(0xFFF2E400);
				// A zero volume keeps the previous text, while the color is still set.
				if (unitQuote.getVolume() != 0) {
					downView.stockADealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.szIndexSecondary)) {
				downView.stockBDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.stockBDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.gemIndexPrimary)) {
				downView.govLoanDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.govLoanDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.gemIndexSecondary)) {
				downView.fundDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.fundDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}

			}
		}
		// downView.stock is read again at each stage, and each of those reads is preceded by this
		// same check.
		if (downView.stock == null) {
			return;
		}
		if (((downView.stock.getSecurity().getType()) & 0xFF00) == 4352) {
			if (unitQuote.loadSecurity(downView.shIndexPrimary)) {
				downView.stockADealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.stockADealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.shIndexSecondary)) {
				downView.stockBDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.stockBDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.fundIndexPrimary)) {
				downView.govLoanDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.govLoanDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
			if (unitQuote.loadSecurity(downView.fundIndexSecondary)) {
				downView.fundDealView.setTextColor(0xFFF2E400);
				if (unitQuote.getVolume() != 0) {
					downView.fundDealView.setText(StringUtils.formatWithUnit(String.valueOf(unitQuote
							.getVolume()), 2));
				}
			}
		}
		if (downView.stock == null) {
			return;
		}
		if (unitQuote.loadSecurity(downView.stock.getSecurity())) {
			// The buy and sell values arrive as strings from the push message and are passed
			// straight to formatWithUnit.
			downView.buyVolumeView.setText(StringUtils.formatWithUnit(unitQuote
					.getBuyVolumeText(), 2));
			downView.buyVolumeView.setTextColor(0xFFFF1717);
			downView.sellVolumeView.setText(StringUtils.formatWithUnit(unitQuote
					.getSellVolumeText(), 2));
			downView.sellVolumeView.setTextColor(0xFF17E100);

		}
	}
}
