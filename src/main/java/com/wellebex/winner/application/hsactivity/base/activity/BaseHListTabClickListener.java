/*
 * Column-header click handler that changes the sort. The view's tag must be an Integer index into
 * columnIds, and columns whose id is -1 are not sortable. Clicking a new column sorts it with
 * direction 1. Clicking the same column flips the direction, or goes back to the default field.
 * Paging restarts at the first row, the title is rebuilt and a new request is sent.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 左右横屏滚动列表 TAB点击切换
 */
final class BaseHListTabClickListener implements View.OnClickListener {
    final AbstractBaseHListActivity activity;

    BaseHListTabClickListener(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // i keeps the previous field id so that a repeat click on the same column can be detected.
        int i = activity.functionId;
        if (view instanceof TextView && view.getTag() != null) {
            int index = (Integer) view.getTag();
            if (activity.columnIds[index] != -1) {
                // Resets the old sorted column's header to its plain title from idToTitle before
                // the selection moves.
                if (activity.idToTitle.get(activity.functionId) != null)
                    activity.listView.setTitleText(activity.sortColumn, activity.idToTitle.get(activity.functionId));
                activity.sortColumn = index;
                activity.functionId = activity.columnIds[activity.sortColumn];
                if (i == activity.functionId) {
                    // Example with resetSortOnSame: the direction is 1, the first repeat flips it
                    // to 0, and the second repeat resets the sort to column 0 and defaultFieldId.
                    if (activity.resetSortOnSame && activity.sortDirection == 0 && activity.functionId != 0) {
                        activity.sortColumn = 0;
                        activity.functionId = activity.defaultFieldId;
                        activity.sortTitle = null;
                    } else {
                        activity.sortDirection ^= 1;
                    }
                } else {
                    activity.sortDirection = 1;
                }
                // A new sort order makes the old page position meaningless, so both startPos and
                // pageNum return to 0.
                activity.startPos = activity.pageNum = 0;
                if (activity.idToTitle.get(activity.functionId) != null)
                    activity.sortTitle = activity.idToTitle.get(activity.functionId);
                activity.setCustomeTitle(activity.buildTitle());
                activity.requestData();
            }
        }
    }
}
