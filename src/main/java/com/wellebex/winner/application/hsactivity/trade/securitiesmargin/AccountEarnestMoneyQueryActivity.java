/*
 * Queries a record set with RecordRequest(112, 705) and money_type "0", sends it under key "02",
 * and shows the reply as plain rows built by WinnerViews.buildPlainRows. handleResponse parses the
 * reply and decides whether the list is cleared or filled.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

/**
 * 账户保证金查询
 */
public class AccountEarnestMoneyQueryActivity extends TradeAbstractListActivity {
	
	@Override
	public void onWellebexCreate(final Bundle bundle) {
		tradeMode = 705;
		setContentView(R.layout.winner_detail_activity);
		extraTitle = "1-21-9-5-7";
		super.onWellebexCreate(bundle);
	}


	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		
		RecordRequest request = new RecordRequest(112, 705);
		// Integer.toString(0) yields "0", the same value CreditAllStocksActivity writes as a
		// literal.
		request.putString("money_type", Integer.toString(0));
		TradeRequests.sendRequestWithKey(request, responseCallback, "02");
		
		return true;
	}
	
	@Override
	protected final void handleResponse(byte[] bytes, int errorNo) {
		RecordRequest response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		// A reply that does not parse to an object is dropped, and the list is left as it was.
		if (response.asObject() == null)
			return;
		// Zero or fewer records clear the adapter and toast noRecordMsg.
		if(response.getRecordCount() <=0 ){
			setAdapter(null);
			showToast(noRecordMsg);
			return;
		}
		// Rows are built with the cursor at record index 1. CreditLimitActivity uses index 0
		// instead.
		response.setIndex(1);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
	}
}
