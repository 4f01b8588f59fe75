/*
 * Shows a detail list for one record that an earlier screen cached in PageNavigator under key -1,
 * titled by a string resource id passed in the intent. On create it stores the "withdrawable"
 * extra in pendingFlag, reads the cached RecordRequest and turns it into plain rows with
 * WinnerViews.buildPlainRows.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.WinnerViews;

public class FundItemActivity extends TradeAbstractListActivity {
	
	RecordRequest accountInfo = null;
	private int titleResId;
	Handler handler = new CancelResultHandler(this);
	
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// Both dialog buttons get a CancelOrderConfirmListener, so they behave the same way.
		return getPositiveButtonOnClickListener();
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new CancelOrderConfirmListener(this);
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.winner_detail_activity);
		Intent params = getIntent();
		pendingFlag = params.getBooleanExtra("withdrawable", false);
		accountInfo = (RecordRequest) PageNavigator.getCachedSession(-1);
		// If no "tid" extra is passed, app_name is used, so getCustomeTitle always resolves a
		// resource.
		titleResId = params.getIntExtra("tid", R.string.app_name);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), accountInfo));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}
}
