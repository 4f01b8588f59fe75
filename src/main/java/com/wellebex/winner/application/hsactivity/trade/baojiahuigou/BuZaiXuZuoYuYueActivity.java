package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.net.TradeRequests;

import java.util.HashMap;
import java.util.Map;

public class BuZaiXuZuoYuYueActivity extends TDEntrustQueryActivity {
	
	@Override
	public final String getExtraInfo() {
		return "预约";
	}
	
	@Override
	protected final boolean refreshData() {
		TradeRequests.queryFundAccount(responseCallback);
		return true;
	}
	
	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		super.onWellebexCreate(paramBundle);
		// These are set after super.onWellebexCreate. Setup inside it therefore ran with the
		// parent's 7720 and 1-21-11-8. Later code sees 7727, and the 1-21-11-16 title makes
		// operation 3 show the date dialog.
		tradeMode = 7727;
		useSixTradeButtons = true;
		extraTitle = "1-21-11-16";
		Map<Integer, String> labelMap = new HashMap<Integer, String>(4);
		labelMap.put(3, "预约");
		super.setFieldNames(labelMap);
	}
}
