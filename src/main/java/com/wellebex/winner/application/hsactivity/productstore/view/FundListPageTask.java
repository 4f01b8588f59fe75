/*
 * Rebinds a fund list view's adapter, then either fits the list's height or shows page info and a
 * page toast, with focus off on the list while this runs.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class FundListPageTask implements Runnable {
    final FundListView view;

    FundListPageTask(FundListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.listView.setFocusable(false);
        view.setAdapter(view.adapter);
        if(view.autoHeight) {
            view.fitHeight();
        }
        else {
            int page = view.offset / view.pageSize + 1;
            view.setPageInfo(page, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast("第" + page + "页");
        }

        this.view.listView.setFocusable(true);
        // Unlike the bank finance and service list tasks, this one sets loading to true in both
        // height modes.
        this.view.loading = true;
    }
}
