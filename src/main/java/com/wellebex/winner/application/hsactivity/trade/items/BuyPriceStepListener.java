package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * The plus and minus buttons of TradeBusinessEntrustView's buy price: one price step up or down,
 * never below 0.
 */
final class BuyPriceStepListener implements View.OnClickListener {
	private final TradeBusinessEntrustView view;

	BuyPriceStepListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Without a security there is no step or format.
		if (view.securityInfo == null) {
			return;
		}
		String text = view.priceInput.getText().toString();
		double price = 0.0d;
		try {
			price = Double.parseDouble(text);
		} catch (Exception ignored) {
		}
		if (v.getId() == R.id.price_add) {
			price += view.getPriceStep();
		} else if (v.getId() == R.id.price_sub) {
			price -= view.getPriceStep();
		}
		if (price < 0.0d) {
			price = 0.0d;
		}
		view.priceInput.setText(StockInfoMessage.formatFor(view.securityInfo.getSecurity()).format(price));
	}
}
