/*
 * Shows one record passed in by another screen. onWellebexCreate reads dataset_index and tid from
 * the intent, fetches the record cached under that index and renders it as plain rows. Both dialog
 * buttons get a DetailCancelDialogListener, and the handler field holds a DetailCancelHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.WinnerViews;

/**
 * 期货委托详细信息
 */
public class FuturesDetailActivity extends TradeAbstractListActivity {

	/**
	 * Record fetched from the PageNavigator cache; it must really be a RecordRequest, or the cast
	 * fails.
	 */
	RecordRequest detailPacket;
	/**
	 * Defaults to 0 when the intent carries no dataset_index.
	 */
	private int datasetIndex;
	/**
	 * Defaults to app_name when the intent carries no tid.
	 */
	private int titleResId;

	Handler handler = new DetailCancelHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		// Depends on titleResId, so it is valid only after onWellebexCreate has read the intent.
		return getResources().getString(titleResId);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// The negative button gets the same kind of listener as the positive one, so both buttons
		// run the same action.
		return getPositiveButtonOnClickListener();
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new DetailCancelDialogListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		Intent intent = getIntent();
		datasetIndex = intent.getIntExtra("dataset_index", 0);
		titleResId = intent.getIntExtra("tid", R.string.app_name);
		detailPacket = (RecordRequest) PageNavigator
				.getCachedSession(datasetIndex);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(),
				detailPacket));
	}
}
