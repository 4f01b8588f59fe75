/*
 * Fills a list from one server query. refreshData sends a RecordRequest built with 112 and 705,
 * carrying money_type "0" under key "03". handleResponse parses the reply bytes back into a
 * RecordRequest and either builds plain rows into the adapter or clears the list and shows
 * noRecordMsg.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class FinancAllStocksActivity extends TradeAbstractListActivity{

	
	@Override
	protected final void handleResponse(byte[] data, final int functionId) {
		RecordRequest request = new RecordRequest(data);
		// The function id is stored on the parsed request before it is read; when asObject() is
		// null the reply is ignored and the list keeps its current content.
		request.setReturnCode(functionId);
		if (request.asObject() != null) {
			if (request.getRecordCount() <= 0) {
				// A count of zero or less sets a null adapter, so rows from an earlier refresh do
				// not stay visible beside the toast.
				setAdapter(null);
				showToast(noRecordMsg);
			} else {
				request.setIndex(1);
				this.setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), request));
			}
		}
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		RecordRequest request = new RecordRequest(112, 705);
		request.putString("money_type", "0");
		TradeRequests.sendRequestWithKey(request, this.responseCallback, "03");
		
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		this.tradeMode = 705;
		// The layout is set before super.onWellebexCreate, so it is already in place while the
		// base setup runs.
		setContentView(R.layout.winner_detail_activity);
		this.extraTitle = "1-21-9-2-7";
		super.onWellebexCreate(paramBundle);
	}
}
