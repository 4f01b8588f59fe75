/*
 * List query for mode 7723. refreshData sends a RecordRequest(103, 7723) behind a progress dialog,
 * and the parent's responseCallback handles the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		RecordRequest request = new RecordRequest(103, 7723);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The mode, empty-list message, layout and extraTitle are all in place before the parent's
		// create runs.
		tradeMode = 7723;
		noRecordMsg = "今天没有委托记录！";
		this.setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-4-22";
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the screen reloads the list only when UserSession.consumePending()
		// returns true.
		if (UserSession.consumePending()) {
			this.refreshData();
		}
	}
}
