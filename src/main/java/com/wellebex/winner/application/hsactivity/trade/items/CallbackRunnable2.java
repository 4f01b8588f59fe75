/*
 * Runnable that reports a failed stock code lookup by calling onNotFound on the held callback; it
 * stores the owner view group but never reads it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class CallbackRunnable2 implements Runnable
{
	final OfflineLinkageViewGroup owner;
	final StockCodeCallback callback;

	CallbackRunnable2(OfflineLinkageViewGroup paramOfflineLinkageViewGroup,
			StockCodeCallback paramStockCodeCallback)
	{
		this.owner = paramOfflineLinkageViewGroup;
		this.callback = paramStockCodeCallback;
	}

	@Override
	public final void run()
	{
		this.callback.onNotFound();
	}
}
