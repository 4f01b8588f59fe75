package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tradetext.TradeStrings;

/**
 * The entrust prop of TradeMarketEntrustView: only a limit order takes a typed price; other props
 * disable and clear the price. Either way the screen asks again for the amounts.
 */
final class EntrustPropSelectListener implements AdapterView.OnItemSelectedListener {
	private final TradeMarketEntrustView view;

	EntrustPropSelectListener(TradeMarketEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
		boolean priced = TradeStrings.codeZero.equals(view.getEntrustProp());
		view.priceEdit.setEnabled(priced);
		if (!priced) {
			view.priceEdit.setText("");
		}
		if (view.callback != null) {
			view.callback.search("");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
