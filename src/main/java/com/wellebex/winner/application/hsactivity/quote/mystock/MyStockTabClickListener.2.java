package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class MyStockTabClickListener implements MarketTabClickListener {
	final MyStockActivity activity;
	
	MyStockTabClickListener(MyStockActivity activity2) {
		activity = activity2;
	}

	@Override
	public final boolean onTabClick(View view) {
		String id = ((TextView) view).getText().toString();
		if (id.equals("自选行情")) {
			activity.showContent();
			activity.loadMyStockColumns();
			activity.refreshPage();
			return true;
		} else if (id.equals("自选资讯")) {
			activity.hideContent();
			return true;
		} else if (id.equals("最近浏览")) {
			activity.showContent();
			activity.loadRecentBrowseColumns();
			activity.updateVisibleList();
			activity.refreshPage();
			return true;
		} else if (id.equals(activity.editTabTitle)) {
			ActivityNavigator.startPage(activity, "1-7-1");
		}
		return false;
	}

}
