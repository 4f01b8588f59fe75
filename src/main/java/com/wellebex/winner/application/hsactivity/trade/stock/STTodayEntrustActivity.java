/*
 * Lists the current day's orders. The trade mode is chosen from the app edition, and the list
 * reloads on resume whenever UserSession reports a pending change.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

public class STTodayEntrustActivity extends TradeAbstractListActivity {

	@Override
	protected boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryStockTodayEntrusts(responseCallback);

		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 401;
		// KCB editions are tested first, so a KCB build that is also in futures mode keeps 13006.
		if (WinnerApplication.getInstance().getTaskManager().isKcbVersion() || WinnerApplication.getInstance().getTaskManager().isKcbExtendedVersion()) {
			tradeMode = 13006;
		} else if (WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
			tradeMode = 1504;
		}
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-4-9";
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When consumePending returns true on return to this screen, the list is queried again.
		if (UserSession.consumePending()) {
			refreshData();
		}
	}
}
