/*
 * Shows rate rows from a SimpleExchangeRequest. refreshData sends the request with no fields set,
 * and handleResponse turns the reply into plain rows for the list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message.SimpleExchangeRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class RateQueryActivity extends TradeAbstractListActivity {

	/**
	 * 查询内容
	 * 
	 * @param result
	 *            查询回来的数据
	 */
	@Override
	protected final void handleResponse(byte[] result, int errorNo) {
		RecordRequest data = new RecordRequest(result);
		data.setReturnCode(errorNo);
		// A reply that does not parse to an object leaves the screen as it is, with no cleared
		// list and no toast. A reply with zero records clears the list and shows noRecordMsg.
		if (data.asObject() != null) {
			if (data.getRecordCount() <= 0) {
				setAdapter(null);
				showToast(noRecordMsg);
			} else {
				data.setIndex(1);
				setAdapter(WinnerViews.buildPlainRows(getApplicationContext(),
						data));
			}
		}
	}

	/**
	 * 刷新
	 */
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		SimpleExchangeRequest request = new SimpleExchangeRequest();
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// tradeMode and extraTitle are assigned before super.onWellebexCreate.
		tradeMode = 729;
		setContentView(R.layout.winner_detail_activity);
		extraTitle = "1-21-9-5-11";
		super.onWellebexCreate(bundle);
	}
}
