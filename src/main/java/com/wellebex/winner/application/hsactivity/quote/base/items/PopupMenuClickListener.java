/*
 * Handles clicks on the bottom bar's popup items: each one opens the matching page for the bar's
 * current stockInfo and then closes the popup. It reads stockInfo, perHand and popupWindow
 * straight from the BottomMenuView it was built with, so it always sees the values most recently
 * set on that view.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

final class PopupMenuClickListener implements View.OnClickListener {
	final BottomMenuView menu;

	PopupMenuClickListener(BottomMenuView menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.widget_menu_mingxi:
			// With perHand at 0 the default tick page opens. Otherwise the detail activity gets
			// perHand as per_hand plus info_site "FA", and opens under page id "1-6-4".
			if (menu.perHand == 0) {
				PageNavigator.openTickDetail(menu.getContext(), menu.stockInfo);
			} else {
				Intent intent = new Intent(menu.getContext(), ChengjiaomingxiActivity.class);
				intent.putExtra("stock_key", menu.stockInfo);
				intent.putExtra("info_site", "FA");
				intent.putExtra("per_hand", menu.perHand);
				ActivityNavigator.startPageWithIntent(menu.getContext(), "1-6-4", intent);
			}
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_guanlianbankuai:
			PageNavigator.openBlock(menu.getContext(), menu.stockInfo);
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_guanlianzixun:
			PageNavigator.openInfoMore(menu.getContext(), menu.stockInfo);
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_f10:
			// The F10, zijinliu and contract items cast the view's context, so that context must
			// be an Activity.
			PageNavigator.openF10((Activity) menu.getContext(), menu.stockInfo);
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_zijinliu:
			PageNavigator.openDde((Activity) menu.getContext(), menu.stockInfo);
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_heyue:
			PageNavigator.openContract((Activity) menu.getContext(), menu.stockInfo);
			menu.popupWindow.dismiss();
			break;
		case R.id.widget_menu_liangyan:
			// The volume eye shows the market (上证指数), whichever index's page opens it.
			ActivityNavigator.startPage(menu.getContext(), "1-6-9");
			menu.popupWindow.dismiss();
			break;
		}
	}
}
