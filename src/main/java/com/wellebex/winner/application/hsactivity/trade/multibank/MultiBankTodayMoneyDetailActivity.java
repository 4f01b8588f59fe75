package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * List screen filled by function 9604. refreshData shows the progress dialog and sends a request
 * built with the trade account code. onWellebexCreate sets that mode, the empty-list text, the
 * layout and the page id before running the base setup.
 */
public class MultiBankTodayMoneyDetailActivity extends TradeAbstractListActivity
{
	@Override
	protected final boolean refreshData()
	{
		showProgressDialog();
		// Function 9604 matches tradeMode. The first argument comes from
		// StringUtils.getTradeAccountCode().
		TradeRequests.sendRequestWithFlag(new RecordRequest(StringUtils.getTradeAccountCode(), 9604), this.responseCallback, true);
		// true is returned once the request is sent; the list is filled when responseCallback gets
		// the reply.
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		this.tradeMode = 9604;
		this.noRecordMsg = "无账户数据！";
		setContentView(R.layout.trade_stocklist_activity);
		this.extraTitle = "1-21-7-6";
		super.onWellebexCreate(savedInstanceState);
	}
}
