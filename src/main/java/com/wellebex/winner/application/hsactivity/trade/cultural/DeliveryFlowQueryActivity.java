/*
 * Lists delivery-application records as a TradeAbstractListActivity in trade mode 307. refreshData
 * picks a request function id from the session's level and sends the query with the fund account.
 * onResume repeats the query when the session reports a pending refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

/**
 * 文化大宗提货申请流水查询
 */
public class DeliveryFlowQueryActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshData() {
		this.showProgressDialog();
		// Level defaults to 1 when there is no session. Levels 3 and 2 map to 112 and 111, while 1
		// or any other value falls back to 103.
		int level = 1;
		if (WinnerApplication.getInstance().getCacheManager().getUserSession() != null) {
			level = WinnerApplication.getInstance().getCacheManager().getUserSession()
					.getLevelInfo().getLevel();
		}
		int TradeReqFunctionID = 103;
		if (level == 3) {
			TradeReqFunctionID = 112;
		} else if (level == 2) {
			TradeReqFunctionID = 111;
		} else if (level == 1) {
			TradeReqFunctionID = 103;
		}

		DatasetPacket trade = new DatasetPacket(TradeReqFunctionID,
				307);
		UserSession session = WinnerApplication.getInstance().getCacheManager().getUserSession();
		if (session != null) {
			trade.putString(
					"stock_account",
					session.getFundAccount());
		}
		TradeRequests.sendRequestWithFlag(trade, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// tradeMode is set before super.onWellebexCreate, so it is in place when the base setup
		// runs.
		this.tradeMode = 307;
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-41";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes only when UserSession.consumePending returns true; otherwise resuming keeps
		// the current list.
		if (UserSession.consumePending()) {
			this.refreshData();
		}
	}
}
