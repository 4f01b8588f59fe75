/*
 * Keeps HKStockTabActivity's menu bar and embedded pages in step with the pager. When a swipe
 * settles on a new page, it closes the soft keyboard of the page being left and records the new
 * index in currentPage. When a page is selected, it highlights the menu item and reloads or
 * refreshes pages 0 to 3 by their letter ids.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;

final class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final HKStockTabActivity activity;

	TabPageChangeListener(HKStockTabActivity tabActivity) {
		activity = tabActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
		switch (i) {
		// State 0 is ViewPager's idle state. The dragging and settling states, 1 and 2, are
		// ignored.
		case 0:
			int currentItem = activity.viewPager.getCurrentItem();
			// Runs only when the settled page differs from the recorded one. For example,
			// currentPage 2 gives (char) 67, id "C", before currentPage takes the new index.
			if (currentItem != activity.currentPage) {
				// 页面序号对应 "A"、"B"... 的子页面标识
				String id = String.valueOf((char) (activity.currentPage + 65));

				((AbstractActivity) activity.activityManager.getActivity(id))
						.disposeKeyBoard();
				activity.currentPage = currentItem;
			} else {
				return;
			}
			return;
		case 1:
		case 2:
			return;
		default:
			return;
		}
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {

	}

	
	@Override
	public final void onPageSelected(int i) {
		activity.menuBar.setSelection(i);
		switch (i) {
		
		case 0:// 当前持仓
			TradeAbstractListActivity positionActivity = (TradeAbstractListActivity) activity.activityManager.getActivity("A");
			positionActivity.reload();
			break;
		case 1:// 买入
			EntrustActivity buyActivity = (EntrustActivity) activity.activityManager.getActivity("B");
			buyActivity.refresh();
			break;

		case 2:// 卖出
			EntrustActivity sellActivity = (EntrustActivity) activity.activityManager.getActivity("C");
			sellActivity.refresh();
			break;

		case 3:// 撤单
			TradeAbstractListActivity cancelOrderActivity = (TradeAbstractListActivity) activity.activityManager.getActivity("D");
			cancelOrderActivity.reload();
			break;
		// Pages 4 and 5, "E" and "F", are not refreshed on selection.
		default:
			break;
		}

	}
}
