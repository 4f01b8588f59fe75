/*
 * Sends RecordRequest(112, 705) with money_type "0" under key "04" and shows the reply as plain
 * rows. The flow matches AccountEarnestMoneyQueryActivity except for the key passed to
 * sendRequestWithKey.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class CreditAllStocksActivity extends TradeAbstractListActivity {
	
	@Override
	public void onWellebexCreate(final Bundle bundle) {
		tradeMode = 705;
		setContentView(R.layout.winner_detail_activity);
		extraTitle = "1-21-9-3-7";
		super.onWellebexCreate(bundle);
	}
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		
		RecordRequest request = new RecordRequest(112, 705);
		request.putString("money_type", "0");
		TradeRequests.sendRequestWithKey(request, responseCallback, "04");
		
		return true;
	}
	
	@Override
	protected final void handleResponse(byte[] bytes, int errorNo) {
		RecordRequest response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		// A reply that does not parse to an object is dropped without touching the list.
		if (response.asObject() == null)
			return;
		// Zero or fewer records clear the adapter and toast noRecordMsg, so rows from an earlier
		// query do not stay on screen.
		if(response.getRecordCount() <=0 ){
			setAdapter(null);
			showToast(noRecordMsg);
			return;
		}
		// Rows are built with the cursor at record index 1.
		response.setIndex(1);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
	}

}
