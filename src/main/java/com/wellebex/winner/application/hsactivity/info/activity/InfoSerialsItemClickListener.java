/*
 * Opens an item from the InfoSerialsActivity list. With no stored user account and a lock flag
 * other than "1", it routes to a login page carrying the next and source page ids and the info
 * service, then shows a toast. With lock flag "1", it opens the detail page for the clicked row
 * from the activity's parallel arrays. In all other cases it only shows a toast.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class InfoSerialsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
     InfoSerialsItemClickListener(InfoSerialsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null views pass this check; only non-null views of another type are ignored.
        if (view != null && !(view instanceof ExpandInfoTitleView))
            return;
        if (activity.request == null)
            return;
        if (!WinnerApplication.getInstance().getPreferences().hasUserAccount() && !"1".equals(activity.lockFlag)) {
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-18");
            intent.putExtra("from_activity_id", "1-18");
            intent.putExtra("info_service", activity.infoService);
            ActivityNavigator.startPageWithIntent(activity, "1-21-1", intent);
            StringUtils.showToast("\u8bf7\u5148\u767b\u5f55");
            return;
        }
        if ("1".equals(activity.lockFlag)) {
            // The index number and attachment count are read from the clicked row.
            activity.request.setIndex(position);
            // position indexes contents, titles, sendDates and serialNos, which
            // InfoSerialsResponseHandler sizes to the record count of the current page.
            PageNavigator.openInfoDetail(activity, activity.contents[position], activity.titles[position], activity.sendDates[position], activity.serialNos[position], activity.request.getIndexNo(), activity.request.getAtattchNum());
        } else
            StringUtils.showToast(activity, "\u6743\u9650\u4e0d\u8db3\uff01");
    }

    final InfoSerialsActivity activity;
}
