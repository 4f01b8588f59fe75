/*
 * Callback for a stock code lookup, told either that no stock matched or given the loaded record.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;

public abstract interface StockCodeCallback
{
	public abstract void onNotFound();

	public abstract void onStockLoaded(StockRecord stockRecord);
}
