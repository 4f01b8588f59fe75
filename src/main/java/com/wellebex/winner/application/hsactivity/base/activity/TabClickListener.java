/*
 * Column-header click handler installed by refreshPage. It reads the column index from the
 * header's tag, makes that column the sort field, flips or resets the order, restarts from row 0,
 * redraws the title and requests data.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 列标题点击监听器
 * */
final class TabClickListener implements View.OnClickListener {
	final AbstractSinglePageHListActivity activity;

	@Override
	public final void onClick(View view) {
		int prevField = activity.sortFieldId;
		Integer child = null;
		// Only TextView headers carrying an Integer tag are handled.
		if ((!(view instanceof TextView))
				|| (view.getTag() == null)) {
			return;
		}

		child = (Integer) view.getTag();
		if (activity.fieldIds[child.intValue()] == -1)
			return;

		// Puts back the plain label on the old sort column, removing its arrow, before the
		// selection moves.
		if (activity.fieldTitles.get(activity.sortFieldId) != null) {
			activity.hListView.setColumnTitle(
					activity.selectedIndex,
					activity.fieldTitles.get(activity.sortFieldId));
		}

		activity.selectedIndex = child.intValue();
		activity.sortFieldId = activity.fieldIds[activity.selectedIndex];

		if (activity.pageCallback != null) {
			activity.pageCallback.onPageSelected(activity.sortFieldId);
		}

		// Same column: if resetSortOnSame is set, the order is 0 and a sort field is active, the
		// sort falls back to column 0 and defaultFieldId with no label; otherwise the order flips
		// between 1 and 0. A new column always starts at 1, for example 1, then 0, then reset or 1
		// again.
		if (prevField == activity.sortFieldId) {
			if ((activity.resetSortOnSame) && (activity.sortOrder == 0)
					&& (activity.sortFieldId != 0)) {
				activity.selectedIndex = 0;
				activity.sortFieldId = activity.defaultFieldId;
				activity.sortLabel = null;
			} else {
				activity.sortOrder = (byte) (1 ^ activity.sortOrder);
			}
		} else {
			activity.sortOrder = 1;
		}

		activity.startRow = 0;
		activity.startPosition = 0;

		// After a reset, the label comes from defaultFieldId's column if it has one; otherwise
		// sortLabel stays null and buildTitle leaves the headers alone.
		if (activity.fieldTitles.get(activity.sortFieldId) != null) {
			activity.sortLabel = activity.fieldTitles.get(activity.sortFieldId);
		}
		activity.setCustomeTitle(activity.buildTitle());
		activity.requestData();
	}

	TabClickListener(AbstractSinglePageHListActivity activity) {
		this.activity = activity;
	}
}
