/*
 * Postponement-adjustment screen built on TDEntrustQueryActivity: a refresh sends a fund account
 * query to the inherited responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.net.TradeRequests;

/**
 * 展期调整
 */
public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity {

	@Override
	public final String getExtraInfo() {
		return "操作";
	}

	@Override
	protected final boolean refreshData() {
		TradeRequests.queryFundAccountWithFlag(responseCallback);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		// These are assigned after super.onWellebexCreate, so the parent's setup runs before trade
		// mode 7727, six buttons and the extra title are set.
		tradeMode = 7727;
		useSixTradeButtons = true;
		extraTitle = "1-21-11-5";
	}
}
