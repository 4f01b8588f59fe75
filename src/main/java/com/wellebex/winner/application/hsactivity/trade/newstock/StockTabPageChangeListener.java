/*
 * Keeps StockTabActivity's menu bar in step with its ViewPager and refreshes the child activity
 * behind each page. Those children live in localActivityManager under ids "A" to "D". Once
 * scrolling settles on a new page, the keyboard of the page left behind is disposed. currentIndex,
 * shared with the activity, holds the last settled page.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;

final class StockTabPageChangeListener implements ViewPager.OnPageChangeListener {
	final StockTabActivity activity;

	StockTabPageChangeListener(StockTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		activity.menuBar.setSelection(index);
		// Indices 0 and 3 hold list screens that reload, and 1 and 2 hold entrust screens that
		// refresh; any other index only moves the menu bar.
		switch (index) {
		case 0:
			((TradeAbstractListActivity) activity.localActivityManager.getActivity("A"))
					.reload();
			break;
		case 1:
			((EntrustActivity) activity.localActivityManager.getActivity("B"))
					.refresh();
			break;
		case 2:
			((EntrustActivity) activity.localActivityManager.getActivity("C"))
					.refresh();
			break;
		case 3:
			((TradeAbstractListActivity) activity.localActivityManager.getActivity("D"))
					.reload();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only once the pager has settled on a different page is the keyboard of the page being
		// left disposed.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int currentItem = activity.viewPager.getCurrentItem();
			if (currentItem != activity.currentIndex) {
				// 子页面的标识为 "A"、"B"、"C"…，与页序号对应
				String id = String.valueOf((char) (activity.currentIndex + 65));
				((AbstractActivity) activity.localActivityManager.getActivity(id)).disposeKeyBoard();
				// Updated only after the old page's keyboard is gone, so the next settle disposes
				// the right page.
				activity.currentIndex = currentItem;
			}
		}
	}
}
