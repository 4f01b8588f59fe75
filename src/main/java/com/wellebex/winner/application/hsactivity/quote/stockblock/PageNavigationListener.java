/*
 * Turns pull gestures on a BaseHList into page moves of pageSize rows. It only changes
 * requestOffset and relies on the list's ReloadListener to send the request, so without a listener
 * nothing is reloaded.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.util.StringUtils;

final class PageNavigationListener implements PullListener {
	final BaseHList listView;

	PageNavigationListener(BaseHList listView) {
		this.listView = listView;
	}

	@Override
	public final void onPullDown() {
		// On the first page, a pull down clicks the sort column header again instead, unless
		// sortField or sortColumnIndex is 0.
		if (this.listView.currentOffset == 0) {
			if (this.listView.sortField == 0 || listView.sortColumnIndex == 0) {
				StringUtils.showToast("已经是第一页");
			} else {
				this.listView.getColumnView(this.listView.sortColumnIndex)
						.performClick();
				StringUtils.showToast("切换排序");
			}
			return;
		}

		// Example: currentOffset 40 and pageSize 20 give a requestOffset of 20.
		this.listView.requestOffset = (short) (this.listView.currentOffset - this.listView.pageSize);
		if (this.listView.pageListener != null) {
			this.listView.pageListener.reload();
		}
	}

	@Override
	public final void onPullUp() {
		if (!this.listView.lastPage) {
			StringUtils.showToast("已经是最后一页了");
			return;
		}

		this.listView.requestOffset = (short) (this.listView.currentOffset + this.listView.pageSize);
		if (this.listView.pageListener != null) {
			this.listView.pageListener.reload();
		}
	}
}
