/*
 * Runnable that rebinds a calendar list view's adapter, updates its page info and paging, and then
 * sets loading to true.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class CalendarListPageTask implements Runnable {
    final CalendarListView view;

    CalendarListPageTask(CalendarListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        view.setAdapter(view.adapter);
        int page = view.offset / view.pageSize + 1;
        view.setPageInfo(page, view.hasPrevPage, view.hasNextPage);
        // The page-number toast is skipped on the first load. updatePaging runs in both branches.
        if(view.firstLoad) {
            CalendarListView.updatePaging(view);
        }
        else {
            StringUtils.showToast("第" + page + "页");
            CalendarListView.updatePaging(view);
        }

        view.loading = true;
    }
}
