/*
 * Reuses MarginStockBuyActivity's behaviour, changing only the title text and the layout chosen
 * through the setLayout hook.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 新股配售
 */
public class MarginNewStockRationActivity extends MarginStockBuyActivity{

	@Override
	public CharSequence getCustomeTitle() {
		return "新股配售";
	}

	@Override
	protected final void setLayout() {
		setContentView(R.layout.trade_stock_buynewstock_activity);
	}

}
