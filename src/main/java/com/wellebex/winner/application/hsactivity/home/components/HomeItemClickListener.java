/*
 * Routes taps in the news component's list by the type of the tapped row view, not by position. A
 * HomeMyStockView row hands the component's stockItems list to the application, then opens the
 * stock detail page for its quote. A ColligateInfoTitleView row opens the page registered as
 * "1-18-2", passing the item's title, date and serial as extras. Rows of any other type, and stock
 * rows without a quote, are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final NewsComponent component;

	HomeItemClickListener(NewsComponent component) {
		this.component = component;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 自选股列表
		if (view instanceof HomeMyStockView) {
			HomeMyStockView myStockView = ((HomeMyStockView) view);
			SecurityQuote sq = myStockView.getStock();
			if (sq == null) {
				return;
			}

			final WinnerApplication winnerApplication = WinnerApplication
					.getInstance();
			// Set before navigation, so it is already in place when the detail page opens.
			winnerApplication.setConfigItems(this.component.stockItems);

			PageNavigator.openStockDetail((Context) this.component.activity, sq);
			return;
		}

		// 信息列表
		if (view instanceof ColligateInfoTitleView) {
			Intent intent = new Intent();
			String title = ((ColligateInfoTitleView) view).getTitle();
			String infoDate = ((ColligateInfoTitleView) view).getDate();
			String infoSerial = ((ColligateInfoTitleView) view).getSerial();
			intent.putExtra("content_title_key", title);
			intent.putExtra("info_date", infoDate);
			intent.putExtra("info_serial", infoSerial);
			ActivityNavigator
					.startPageWithIntent(this.component.activity, "1-18-2", intent);
		}

	}
}
