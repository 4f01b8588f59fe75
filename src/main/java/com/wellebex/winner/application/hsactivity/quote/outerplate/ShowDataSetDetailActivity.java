/*
 * Shows one cached dataset as a detail list. onWellebexCreate sets the detail layout and hides the
 * context menu bar if present. It reads the cache index, an optional title and the function id
 * from the intent, then fetches the dataset from PageNavigator's cache. The rows built by
 * WinnerViews become the list's adapter, and getCustomeTitle returns the intent title when one was
 * given.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.cache.ItemList;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.WinnerViews;

public class ShowDataSetDetailActivity extends AbstractListActivity {

	private DatasetPacket dataSet;

	private ItemList detailAdapter;

	private String activityTitle;

	@Override
	public CharSequence getCustomeTitle() {
		if (activityTitle == null) {
			return super.getCustomeTitle();
		} else {
			return activityTitle;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		LinearLayout llContextMenu = (LinearLayout) findViewById(R.id.context_menu_ll);
		if (llContextMenu != null) {
			llContextMenu.setVisibility(View.GONE);
		}
		Intent intent = getIntent();

		// A missing dataset_index reads as 0 and is still looked up in the cache.
		int id = intent.getIntExtra("dataset_index", 0);
		dataSet = PageNavigator.getCachedSession(id);
		activityTitle = intent.getStringExtra("activity_title_key");
		int funcId = intent.getIntExtra("key_funcresid", 0);
		// Without a function id there is nothing to show: the page closes.
		if (funcId == 0) {
			finish();
			return;
		}

		setItemAdapter(WinnerViews.buildConfiguredRows(
				getApplicationContext(), detailAdapter, dataSet));
	}

}
