/*
 * Lists today's futures trades: refreshData sends a record request with function id 1506 and shows
 * a progress dialog, and replies go to the base class's responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 期货成交
 */
public class FuturesChengJiaoActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// The request uses function id 1506, matching tradeMode set in onWellebexCreate.
		RecordRequest reqAction = new RecordRequest(
				111, 1506);
		// Sent with the flag set to true, unlike the cancel and settlement-bill requests, which
		// pass false.
		TradeRequests
				.sendRequestWithFlag(reqAction, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "2-8-6";
		super.onWellebexCreate(savedInstanceState);
		// tradeMode is assigned after the super call, once the base setup has run.
		tradeMode = 1506;
	}
}
