/*
 * Applies the result of a stock code lookup: it first shows the quote's stock name in the owner's
 * name field, then either hands the record to codeCallback or reports not-found and shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.winner.util.StringUtils;

final class StockCodeCheckTask implements Runnable
{
	final StockCodeHandler parent;
	final StockRecord quote;
	final String code;

	StockCodeCheckTask(StockCodeHandler paramStockCodeHandler,
			StockRecord paramStockRecord, String paramString)
	{
		this.parent = paramStockCodeHandler;
		this.quote = paramStockRecord;
		this.code = paramString;
	}

	@Override
	public final void run()
	{
		this.parent.owner.nameEdit.setText(this.quote.getStockName());
		// Both the name and the code must be non-blank after trimming, so a record whose name is
		// only spaces counts as not found.
		if ((this.quote.getStockName().trim().length() > 0)
				&& (this.code.trim().length() > 0))
		{
			// With no codeCallback set, a valid stock is shown but nobody is notified.
			if (this.parent.owner.codeCallback != null)
				this.parent.owner.codeCallback.onStockLoaded(this.quote);
		} else
		{
			// The not-found path passes the owner's codeCallback to postCallback, and the user
			// also gets a no-such-code toast.
			OfflineLinkageViewGroup.postCallback(this.parent.owner, this.parent.owner.codeCallback);
			StringUtils.showToast("无此证券代码");
		}
	}
}
