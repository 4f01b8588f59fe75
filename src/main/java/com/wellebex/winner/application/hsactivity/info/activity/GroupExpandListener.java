/*
 * Loads a group's child list the first time it is expanded and records the group as the activity's
 * childIndex. If the cache has no entry for the group and the current category has that child, it
 * sends a request through the activity handler. The request carries the child's code and the
 * parent category's flag.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.widget.ExpandableListView;


final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final InfoExpandMainActivity activity;

    GroupExpandListener(InfoExpandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        activity.childIndex = groupPosition;
        // Once a group's list is cached, later expansions send nothing. childCache must be
        // non-null here, since get is called on it directly.
        if (activity.childCache.get(groupPosition) == null
                && activity.items.get(activity.currentIndex) != null
                && activity.items.get(activity.currentIndex).getChildren() != null && activity.items.get(activity.currentIndex).getChildren().size() > groupPosition) {
            activity.sendChildRequest(activity.handler, activity.items
                    .get(activity.currentIndex).getChildren().get(groupPosition)
                    .getCode(), activity.items.get(activity.currentIndex)
                    .getFlag());
        }
    }

}
