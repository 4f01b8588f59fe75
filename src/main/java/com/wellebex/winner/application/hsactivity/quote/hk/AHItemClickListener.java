/*
 * Handles taps on AHView's list. It looks up the tapped row's AhQuoteInfo by id, stores AHView's
 * secondList as the application's config items, and opens the stock detail page for the row's
 * H-stock quote.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

final class AHItemClickListener implements AdapterView.OnItemClickListener {
	final AHView view;

	AHItemClickListener(AHView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// id equals the row's index in the adapter's items because AHAdapter.getItemId returns the
		// position.
		SecurityQuote selectedQuote = ((AhQuoteInfo) this.view.adapter.getItem((int) id)).getHStockInfo();
		WinnerApplication.getInstance().setConfigItems(this.view.secondList);
		PageNavigator.openStockDetail((Context) (Activity) this.view.getContext(), selectedQuote);
	}
}
