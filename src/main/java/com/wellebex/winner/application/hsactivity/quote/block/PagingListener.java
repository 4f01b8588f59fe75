/*
 * Pages a region detail list by moving the activity's shared offset one fetch size at a time and
 * asking it to reload. At either end it only shows a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.util.StringUtils;

final class PagingListener implements PullListener {
	final RegionDetailListActivity activity;

	PagingListener(RegionDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUp() {
		if (activity.hasNextPage) {
			activity.offset = activity.offset + activity.fetchSize;
			activity.requestRegionDetails();
		} else {
			StringUtils.showToast("已经是最后一页了");
		}
	}

	@Override
	public final void onPullDown() {
		// Offset zero marks the first page. For example, offset 40 with fetch size 20 reloads from
		// 20.
		if (activity.offset != 0) {
			activity.offset = activity.offset - activity.fetchSize;
			activity.requestRegionDetails();
		} else {
			StringUtils.showToast("已经是第一页了");
		}
	}
}
