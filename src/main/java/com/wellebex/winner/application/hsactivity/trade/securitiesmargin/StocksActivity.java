/*
 * Lists the account's positions on TradeListActivity. Each refresh shows progress and sends a
 * position query to responseCallback, and noRecordMsg is set to the no-position text.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class StocksActivity extends TradeListActivity<SixInfoViewIncome> {

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryPositionRequest(responseCallback, null, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// tradeMode, noRecordMsg, the layout and the list setup all come before
		// super.onWellebexCreate; extraTitle comes after it.
		tradeMode = 403;
		noRecordMsg = "当前您没有持仓！";
		setContentView(R.layout.trade_stock_chicang_activity);

		// The trade_zichan_view part of the position layout is hidden on this screen.
		findViewById(R.id.trade_zichan_view).setVisibility(View.GONE);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-9-1-7";

		// The header labels are bound after super.onWellebexCreate, from ids in the position
		// layout.
		tableHeaderLabels[0] = (TextView) findViewById(R.id.leftview);
		tableHeaderLabels[1] = (TextView) findViewById(R.id.centerview);
		tableHeaderLabels[2] = (TextView) findViewById(R.id.rightview);
	}
}
