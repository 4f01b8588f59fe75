/*
 * List screen of the multi-bank fund accounts. refreshData sends a 9602 request to the base
 * class's responseCallback. onWellebexCreate sets the mode, the empty-list text, the layout and
 * the page id before running the base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class MultiBankAccountActivity extends TradeAbstractListActivity
{
	@Override
	protected final boolean refreshData()
	{
		// Function 9602 must match the tradeMode set in onWellebexCreate for the list to show this
		// reply.
		TradeRequests.sendRequestWithFlag(new RecordRequest(103, 9602), this.responseCallback, true);
		// true is returned once the request is sent; the reply arrives later through
		// responseCallback.
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		this.tradeMode = 9602;
		this.noRecordMsg = "无账户数据！";
		setContentView(R.layout.trade_stocklist_activity);
		// The page id has the same form as the ids MultiBankActivity compares.
		this.extraTitle = "1-21-7-1";
		super.onWellebexCreate(savedInstanceState);
	}
}
