package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Row view of a stock list; StockViewAdapter creates it and binds one quote to it.
 */
public abstract class BaseStockView extends LinearLayout {

	public BaseStockView(Context context) {
		super(context);
	}

	public abstract void bindStock(SecurityQuote quote);
}
