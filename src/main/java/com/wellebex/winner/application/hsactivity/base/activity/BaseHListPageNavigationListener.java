package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.util.StringUtils;

/**
 *  翻页监听
 */
final class BaseHListPageNavigationListener implements PullListener {

    final AbstractBaseHListActivity activity;

    BaseHListPageNavigationListener(AbstractBaseHListActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onPreviousPage() {
        // 上一页
        if (activity.startRow == 0) {
            String s;
            // On the first page with a non-default column, pulling back clicks that header, which
            // toggles or resets the sort.
            if (activity.sortFieldId != 0 && activity.selectedIndex != 0) {
                activity.hListView.getHeaderView(activity.selectedIndex).performClick();
                s = "切换排序";
            } else {
                s = "已经是第一页";
            }
            StringUtils.showToast(s);
            // No request is sent here, so the pull indicator has to be ended by hand.
            activity.hListView.completeRefresh();
            return;
        }
        // For example, startRow 40 and pageSize 20 give 20. startRow changes only when the reply
        // arrives.
        activity.startPosition = (short) (activity.startRow - activity.pageSize);
        activity.requestData();
    }

    @Override
    public final void onNextPage() {

        // 下一页
        if (!activity.hasMore) {
            StringUtils.showToast("已经是最后一页了");
            activity.hListView.completeRefresh();
            return;
        }
        // The short cast wraps values above 32767.
        activity.startPosition = (short) (activity.startRow + activity.pageSize);
        activity.requestData();
    }
}
