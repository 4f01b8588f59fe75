/*
 * Lists today's fund applications. refreshData asks for entrust records, and showResultView puts
 * the returned records into a list adapter with SixInfoViewBsName rows. The static refreshPending
 * flag makes onResume reload only when it is set. It is set at creation and by
 * FinishAfterDismissListener after a cancel result.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.net.TradeRequests;

public class FundTodayApplyActivity extends TradeAbstractListActivity {

	/**
	 * Static, so it is shared by all instances and other classes in the package can set it.
	 */
	protected static boolean refreshPending = false;

	@Override
	protected final void showResultView(RecordRequest mRecord) {
		updateTitleLabels(mRecord);
		final GenericListAdapter listAdapter = new GenericListAdapter(
				getApplicationContext(), SixInfoViewBsName.class);
		listAdapter.setData(mRecord, "");
		setItemAdapter(listAdapter);
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryEntrustRecords(responseCallback, false);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		// tradeMode is set before super.onWellebexCreate, and extraTitle after it.
		tradeMode = 7410;
		super.onWellebexCreate(bundle);
		refreshPending = true;

		extraTitle = "1-21-5-7";
	}

	@Override
	protected void onResume() {		
		super.onResume();
		
		// Cleared after the reload, so later resumes skip it until the flag is set again.
		if (refreshPending) {
			refreshData();
			refreshPending = false;
		}
	}
}
