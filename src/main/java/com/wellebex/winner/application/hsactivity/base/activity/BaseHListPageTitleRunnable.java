/*
 * Shows the current page number as a toast and updates the list view's pager. It uses currentPage,
 * or, when that is -1, works the number out from pageNum and pageSize.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.util.StringUtils;

/**
 * BaseHListDataHandler提示信息
 */
final class BaseHListPageTitleRunnable implements Runnable {
    final BaseHListDataHandler handler;

    BaseHListPageTitleRunnable(BaseHListDataHandler voidhandler) {
        handler = voidhandler;
    }

    @Override
    public final void run() {
        int i = handler.activity.currentPage;
        StringBuilder stringbuilder;
        String s;
        if (handler.activity.currentPage == -1) {
            // Example: pageNum 40 and pageSize 20 give page 40 / 20 + 1 = 3.
            i = handler.activity.pageNum / handler.activity.pageSize + 1;
            stringbuilder = new StringBuilder("\u7B2C");
            stringbuilder.append(i);
        } else {
            stringbuilder = new StringBuilder("\u7B2C");
            stringbuilder.append(handler.activity.currentPage);
        }
        s = stringbuilder.append("\u9875").toString();
        // The previous-page flag is true only beyond page 1; hasMore controls the next-page flag.
        handler.activity.listView.setPageInfo(i, handler.activity.hasMore, i > 1);
        StringUtils.showToast(s);
    }
}
