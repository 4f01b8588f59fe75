/*
 * Column-header click handler for the single-page list. The view's tag must be an Integer index
 * into fieldIds, and -1 marks a column that cannot be sorted. It sets initialized so the next
 * reply scrolls to the top and tells pageCallback. It then flips, resets or starts the sort, as
 * BaseHListTabClickListener does, and requests from row 0.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

final class SinglePageTabClickListener implements View.OnClickListener {
    final AbstractSinglePageHListActivity activity;

    SinglePageTabClickListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // i keeps the previous sort field to detect a repeat click.
        int i = activity.sortFieldId;
        if (view instanceof TextView && view.getTag() != null) {
            int index = (Integer) view.getTag();
            if (activity.fieldIds[index] != -1) {
                activity.initialized = true;
                if (activity.fieldTitles.get(activity.sortFieldId) != null)
                    activity.hListView.setColumnTitle(activity.selectedIndex, activity.fieldTitles.get(activity.sortFieldId));
                activity.selectedIndex = index;
                activity.sortFieldId = activity.fieldIds[activity.selectedIndex];
                // The callback gets the clicked column's id before the reset below may switch to
                // defaultFieldId, so it can receive an id other than the final one.
                if (activity.pageCallback != null)
                    activity.pageCallback.onPageSelected(activity.sortFieldId);
                if (i == activity.sortFieldId) {
                    // Example with resetSortOnSame: sortOrder 1 flips to 0 on the first repeat,
                    // and the second repeat resets to index 0 and defaultFieldId.
                    if (activity.resetSortOnSame && activity.sortOrder == 0 && activity.sortFieldId != 0) {
                        activity.selectedIndex = 0;
                        activity.sortFieldId = activity.defaultFieldId;
                        activity.sortLabel = null;
                    } else {
                        activity.sortOrder ^= 1;
                    }
                } else {
                    activity.sortOrder = 1;
                }
                // A new sort invalidates the old position, so both start fields return to the
                // first row.
                activity.startPosition = activity.startRow = 0;
                if (activity.fieldTitles.get(activity.sortFieldId) != null)
                    activity.sortLabel = activity.fieldTitles.get(activity.sortFieldId);
                activity.setCustomeTitle(activity.buildTitle());
                activity.requestData();
            }
        }
    }
}
