/*
 * Lists bond query results. onWellebexCreate sets the layout, runs the base setup, and then sets
 * tradeMode 408 and the title code. refreshData shows progress and sends a fixed request whose
 * reply goes to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 债券查询列表
 * 
 */
public class STBondQueryActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		// 调用交易服务接口进行查询
		showProgressDialog();
		
		// Uses the literal numbers 103 and 408 rather than tradeMode, so changing tradeMode does
		// not change what is sent.
		TradeRequest request = new TradeRequest(  
				103, 408);

		TradeRequests.sendRequestWithFlag(
				request, responseCallback,true);
		
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		
		tradeMode = 408;
		this.extraTitle = "1-21-4-26-1";
	}

}
