package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * The repayment way of TradeMarginEntrustView: the second item (a chosen contract) enables the
 * contract list and queries it; the first (automatic) disables it.
 */
final class RepaymentSelectListener implements AdapterView.OnItemSelectedListener {
	private final TradeMarginEntrustView view;

	RepaymentSelectListener(TradeMarginEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
		boolean custom = position == 1;
		view.contractNoSpinner.setEnabled(custom);
		if (custom) {
			view.queryContracts();
			if (view.listener != null) {
				view.listener.onQuery();
			}
		} else {
			view.contractNoSpinner.setAdapter(null);
			if (view.listener != null) {
				view.listener.onClear();
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
