package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class RateQueryUtfActivity extends TradeListActivity<SixTradeView> {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// The request code matches tradeMode 28502, which is set in onWellebexCreate.
		RecordRequest recordRequest = new RecordRequest(112,
				28502);
		TradeRequests.sendRequestWithFlag(recordRequest, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 28502;
		setContentView(R.layout.trade_stocklist_activity);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		super.onWellebexCreate(bundle);
		// extraTitle is assigned after super.onWellebexCreate. Anything the superclass reads from
		// it during creation sees the earlier value.
		extraTitle = "1-21-9-5-15";
	}
}
