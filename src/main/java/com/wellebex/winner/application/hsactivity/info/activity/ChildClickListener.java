/*
 * Opens the detail page for a tapped child row in the expandable info list, using the child list
 * cached for its group. It first checks that the cache, the current category and the group exist.
 * A user without an account is sent to a login page when the group's lockFlag is not "1"; a user
 * with an account gets a permission toast for that same flag. Returning false leaves the click
 * unhandled, while true marks it consumed.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.market.NoticeList;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final InfoExpandMainActivity activity;

    ChildClickListener(InfoExpandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int groupPosition, int childPosition, long id) {
        // A null cache means no group has loaded its children yet, so the click is ignored.
        if (activity.childCache == null)
            return false;
        if (activity.items.get(activity.currentIndex) == null
                || activity.items.get(activity.currentIndex).getChildren() == null
                || activity.items.get(activity.currentIndex).getChildren().size() <= groupPosition)
            return false;
        // getLockFlag must not return null, because equals is called on it below.
        String permision = activity.items.get(activity.currentIndex)
                .getChildren().get(groupPosition).getLockFlag();
        // 未登录且栏目需要权限时先跳转到登录页
        if (!WinnerApplication.getInstance().getPreferences().hasUserAccount() && !permision
                .equals("1")) {
            // The page ids "1-21-1" and "1-18" and the from_activity_id extra are handed to
            // ActivityNavigator as they are.
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-18");
            intent.putExtra("from_activity_id", activity.getActivityId());
            ActivityNavigator.startPageWithIntent(activity, "1-21-1", intent);
            StringUtils.showToast("请先登录");
            return false;
        }
        // Cache entries are keyed by group position, and a missing entry means that group's list
        // has not arrived yet.
        NoticeList list = activity.childCache.get(groupPosition);
        if (list == null) {
            return false;
        }
        if (!permision.equals("1")) {
            StringUtils.showToast(activity, "权限不足！");
            return true;
        }
        // setIndex moves the list to the tapped row, so the getters below read that row's fields.
        list.setIndex(childPosition);
        PageNavigator.openInfoDetail(activity, list.getSummary(),
                list.getTitle(),
                list.getSendDate() + "  " + list.getSendTime(),
                list.getIndexNo(), list.getIndexNo(), list.getAtattchNum());
        return true;
    }

}
