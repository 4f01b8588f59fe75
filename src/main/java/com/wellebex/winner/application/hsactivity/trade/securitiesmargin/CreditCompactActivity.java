/*
 * List screen with tradeMode 730 that, on each refresh, shows a progress dialog and sends a
 * RecordRequest(112, 730). The reply is handled by the inherited response handling, because this
 * class overrides no handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 信用合同查询
 */
public class CreditCompactActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// No fields are put on the request, so it goes out with only its constructor arguments.
		RecordRequest request = new RecordRequest(112, 730);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
	
	@Override
	public void onWellebexCreate(final Bundle bundle) {
		tradeMode = 730;
		// The empty-result message for this screen is assigned before super.onWellebexCreate runs.
		noRecordMsg = "没有信用合同！";
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-5-2";
		super.onWellebexCreate(bundle);
	}

}
