/*
 * Pull listener that pages the list. A pull down goes back one page and a pull up goes forward one
 * page. Each sets startPos and calls requestData, and BaseHListDataHandler later copies startPos
 * into pageNum.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.util.StringUtils;

/**
 *  翻页监听
 */
final class BaseHListPageNavigationListener implements PullListener {

    final AbstractBaseHListActivity activity;

    BaseHListPageNavigationListener(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDown() {
        // 上一页
        if (activity.pageNum == 0) {
            String s;
            // With an active sort (non-zero functionId and sortColumn), a pull down on the first
            // page clicks the sorted column's header view instead of paging.
            if (activity.functionId != 0 && activity.sortColumn != 0) {
                activity.listView.getColumnView(activity.sortColumn).performClick();
                s = "切换排序";
            } else {
                s = "已经是第一页";
            }
            StringUtils.showToast(s);
            // No request is sent here, so the pull state must be ended by hand.
            activity.listView.refresh();
            return;
        }
        // Example: pageNum 40 and pageSize 20 give startPos 20. The short cast cuts off any value
        // outside the short range.
        activity.startPos = (short) (activity.pageNum - activity.pageSize);
        activity.requestData();
    }

    @Override
    public final void onPullUp() {

        // 下一页
        if (!activity.hasMore) {
            // When hasMore is false there is no next page, so the pull is closed without a
            // request.
            StringUtils.showToast("已经是最后一页了");
            activity.listView.refresh();
            return;
        }
        activity.startPos = (short) (activity.pageNum + activity.pageSize);
        activity.requestData();
    }
}
