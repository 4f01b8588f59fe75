/*
 * Shows a read-only list of one cached record set. The intent extra "dataset_index" picks a
 * RecordRequest from PageNavigator's cache, and its rows are turned into the list adapter. The
 * title comes from the string resource id passed as "tid". Tapping an item does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.WinnerViews;

public class TradeDetailActivity extends TradeAbstractListActivity {
	private int titleResId;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);

		Intent intent = getIntent();

		// If the extra is missing, index 0 is used. If "tid" is absent, the stock detail title is
		// used.
		int index = intent.getIntExtra("dataset_index", 0);
		RecordRequest result = (RecordRequest) PageNavigator
				.getCachedSession(index);

		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), result));
		titleResId = intent.getIntExtra("tid", R.string.stock_detail_activity_title);

	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}
	
	@Override
	protected final void onListItemClicked(ListView l, View view, int position,
			long id) {
		// don't do anything.
	}
}
