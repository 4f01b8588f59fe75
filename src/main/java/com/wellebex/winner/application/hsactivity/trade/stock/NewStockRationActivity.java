/*
 * Reuses the whole StockBuyActivity flow for new-share allotment, changing only the inflated
 * layout and the screen title.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.hbtjs.R;

public class NewStockRationActivity extends StockBuyActivity {

	@Override
	protected final void setBuyContentView() {
		setContentView(R.layout.trade_stock_buynewstock_activity);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "新股配售";
	}

}
