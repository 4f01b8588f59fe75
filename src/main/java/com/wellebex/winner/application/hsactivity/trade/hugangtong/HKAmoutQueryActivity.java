package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request2.ExchangeTypeRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class HKAmoutQueryActivity extends TradeAbstractListActivity
{
	@Override
	protected final void handleResponse(byte[] data, int functionId) {
		// handleResponse is the reply to the request sent in refreshData. The base class passes the
		// reply's error number, stored as the return code.
		response = new RecordRequest(data);
		response.setReturnCode(functionId);
		if(response!=null&&response.asObject()!=null){
			// The list is filled only when the reply carries a result set. Otherwise the current
			// list stays as it is. The values are read from the first record, as the other detail
			// pages do.
			response.setIndex(0);
			setItemAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_money_activity);
	}

	@Override
	protected final boolean refreshData() {
		// Data is fetched once per activity. After a reply has been stored, later refreshes return
		// false and send nothing.
		if (response != null) {
			return false;
		}
		showProgressDialog();
		tradeMode = 392;
		TradeRequests.sendRequestWithFlag(new ExchangeTypeRequest(), responseCallback, true);
		return true;
	}
}
