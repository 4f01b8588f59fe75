/*
 * Default horizontal-list listener set by setHScrollListener: when the visible range changes, it
 * moves the activity's window start and requests data again. Example with totalCount 100 and
 * pageSize 20: startCol 85 gives 105 > 99, so the start becomes 80. With totalCount 10 the start
 * would be -10 and is held at 0. startCol 30 gives 30 - 6 = 24, while startCol 6 stays 6 because 0
 * is not greater than 0.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.ScrollPositionListener;

/**
 * 横向scroll事件的监听
 */
final class HScrollListener implements ScrollPositionListener {
	final AbstractSinglePageHListActivity activity;

	@Override
	public final void onRangeChanged(int startCol, int count) {
		// Nothing is requested before the total is known.
		if (activity.totalCount <= 0)
			return;

		// Skips the request when the current window already covers the new range.
		if (activity.visibleStart >= count && activity.headerOffset <= startCol)
			return;

		if (activity.pageSize + startCol > activity.totalCount - 1) {
			startCol = (short) (activity.totalCount - activity.pageSize);
			if (startCol < 0) {
				startCol = 0;
			}
		} else {
			if (startCol - activity.pageStep > 0) {
				startCol = startCol - activity.pageStep;
				count += activity.pageStep;
			}
		}
		activity.startPosition = (short) startCol;
		activity.requestData();
		activity.needsRefresh = true;
	}
	HScrollListener(AbstractSinglePageHListActivity activity) {
		this.activity = activity;
	}
}
