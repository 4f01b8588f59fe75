/*
 * Navigates from an InfoServiceListActivity row. An item with children opens another column list
 * page with the title and child data. A leaf item opens the info list page with the title, info
 * service and lock flag. Taps on null views or on rows that are not InfoServiceItemView do
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class InfoServiceListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
     InfoServiceListItemClickListener(
            InfoServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != null && (view instanceof InfoServiceItemView)) {
            InfoServiceItemView item = (InfoServiceItemView) view;
            Intent intent = new Intent();
            // 有子栏目时进入栏目列表，否则进入资讯列表
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                intent.putExtra("activity_title_key", item.getTitle());
                intent.putExtra("info_service_data", item.getChildren());
                ActivityNavigator.startPageWithIntent(activity, "1-18-1", intent);
            } else {
                intent.putExtra("activity_title_key", item.getTitle());
                intent.putExtra("info_service", item.getInfoService());
                intent.putExtra("info_lock_flag", item.getLockFlag());
                ActivityNavigator.startPageWithIntent(activity, "1-18-3", intent);
            }
        }
    }

    final InfoServiceListActivity activity;
}
