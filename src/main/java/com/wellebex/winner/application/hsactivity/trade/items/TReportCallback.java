package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;

import java.util.List;

/**
 * The option entrust view's own contract list listener: a new tab of contracts is passed on to
 * the business as VIEW_TAB_CHANGED, and a tapped contract cell puts its code into the contract
 * field.
 */
final class TReportCallback implements TradeTReportListListener, StockCodeSelectListener {

	final OptionEntrustView view;

	TReportCallback(OptionEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onSelectionChanged(List<OptionContract> contracts) {
		view.notifyAction(EntrustAction.VIEW_TAB_CHANGED);
	}

	@Override
	public final void onStockCodeSelected(String code) {
		view.contractInput.setText(code);
	}
}
