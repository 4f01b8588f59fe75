package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * The plus and minus buttons of TradeBusinessEntrustView's sell price: one price step up or down,
 * never below 0.
 */
final class SellPriceStepListener implements View.OnClickListener {
	private final TradeBusinessEntrustView view;

	SellPriceStepListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Without a security there is no step or format.
		if (view.securityInfo == null) {
			return;
		}
		String text = view.sellPriceInput.getText().toString();
		double price = 0.0d;
		try {
			price = Double.parseDouble(text);
		} catch (Exception ignored) {
		}
		if (v.getId() == R.id.price_sell_add) {
			price += view.getPriceStep();
		} else if (v.getId() == R.id.price_sell_sub) {
			price -= view.getPriceStep();
		}
		if (price < 0.0d) {
			price = 0.0d;
		}
		view.sellPriceInput.setText(StockInfoMessage.formatFor(view.securityInfo.getSecurity()).format(price));
	}
}
