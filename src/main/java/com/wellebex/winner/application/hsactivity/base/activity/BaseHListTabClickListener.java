package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 左右横屏滚动列表 TAB点击切换
 */
final class BaseHListTabClickListener implements View.OnClickListener {
    /**
     * Same header logic as the single-page listener, but without initialized or a page callback.
     */
    final AbstractBaseHListActivity activity;

    BaseHListTabClickListener(AbstractBaseHListActivity hslistpageactivity) {
        activity = hslistpageactivity;
    }

    @Override
    public final void onClick(View view) {
        int i = activity.sortFieldId;
        if (view instanceof TextView && view.getTag() != null) {
            int index = (Integer) view.getTag();
            // A field id of -1 marks a column that cannot be sorted.
            if (activity.fieldIds[index] != -1) {
                if (activity.fieldTitles.get(activity.sortFieldId) != null)
                    activity.hListView.setHeaderTitle(activity.selectedIndex, activity.fieldTitles.get(activity.sortFieldId));
                activity.selectedIndex = index;
                activity.sortFieldId = activity.fieldIds[activity.selectedIndex];
                // Repeat click flips order 0/1, or resets to the default field when
                // resetSortOnSame is set and order is 0. A new column starts at order 1.
                if (i == activity.sortFieldId) {
                    if (activity.resetSortOnSame && activity.sortOrder == 0 && activity.sortFieldId != 0) {
                        activity.selectedIndex = 0;
                        activity.sortFieldId = activity.defaultFieldId;
                        activity.sortLabel = null;
                    } else {
                        activity.sortOrder = activity.sortOrder ^ 1;
                    }
                } else {
                    activity.sortOrder = 1;
                }
                AbstractBaseHListActivity abstractbasehlistactivity = activity;
                // A sort change restarts paging at row 0.
                int j = activity.startRow = 0;
                abstractbasehlistactivity.startPosition = j;
                if (activity.fieldTitles.get(activity.sortFieldId) != null)
                    activity.sortLabel = activity.fieldTitles.get(activity.sortFieldId);
                activity.setCustomeTitle(activity.buildTitle());
                activity.requestData();
            }
        }
    }
}
