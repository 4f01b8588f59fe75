/*
 * Lists the current day's filled trades. onWellebexCreate picks the trade mode and default
 * function number from the app edition. refreshData builds one record query from those plus the
 * account level and activity id, and sends it through the shared response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class STTodayDealActivity extends TradeAbstractListActivity {
	private int queryType = 103;

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		RecordRequest query = null;
		// Level-3 accounts query function 112 regardless of queryType. An HK edition then
		// overrides either choice with 118.
		if(WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getLevelInfo().getLevel() == 3) {
			query = new RecordRequest(112, tradeMode);
		} else {
			query = new RecordRequest(queryType, tradeMode);
		}
		if (WinnerApplication.getInstance().getTaskManager().isHkVersion()) {
			query.setFunctionId(118);

		}
		String currentCode = getActivityId();
		String conditional=null;
		// Two activity ids reuse this screen with query_mode 2 and pass conditional "1" to
		// sendTradePacket. All other ids pass null.
		if (currentCode.equals("1-21-4-31") || currentCode.equals("1-21-9-1-14")) {
			query.putString("query_mode", "2");
			conditional="1";
		}
		TradeRequests.sendTradePacket(responseCallback, query, conditional);

		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 402;
		if (WinnerApplication.getInstance().getTaskManager().isDerivativesVersion() ||
				WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
			tradeMode = 1506;
			// Derivatives and futures editions also switch the default function from 103 to 118.
			queryType = 118;
		} else if (WinnerApplication.getInstance().getTaskManager().isKcbVersion() || WinnerApplication.getInstance().getTaskManager().isKcbExtendedVersion()) {
			tradeMode = 13007;
		}
		// tradeMode, queryType and noRecordMsg are all in place before the superclass setup runs.
		noRecordMsg = "当日没有成交！";
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-4-10";
	}

}
