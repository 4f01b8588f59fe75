/*
 * Sends a money-type query with key "05" through TradeRequests.sendMoneyTypeQuery and shows the
 * reply as plain rows built from record index 1. An empty result clears the list and toasts
 * noRecordMsg.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class CreditComprehenActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(final Bundle bundle) {
		tradeMode = 705;
		setContentView(R.layout.winner_detail_activity);
		extraTitle = "1-21-9-5-17";
		super.onWellebexCreate(bundle);
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();

		// The request is built inside sendMoneyTypeQuery. Only the callback and the key are chosen
		// here.
		TradeRequests.sendMoneyTypeQuery(responseCallback, "05");
		return true;
	}
	
	@Override
	protected final void handleResponse(byte[] bytes, int errorNo) {
		RecordRequest response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		// A reply that does not parse to an object is ignored, and the list is left as it was.
		if (response.asObject() == null)
			return;
		// Zero or fewer records clear the adapter and toast noRecordMsg.
		if(response.getRecordCount() <=0 ){
			setAdapter(null);
			showToast(noRecordMsg);
			return;
		}
		// The cursor is set to index 1 before the rows are built.
		response.setIndex(1);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
	}

}
