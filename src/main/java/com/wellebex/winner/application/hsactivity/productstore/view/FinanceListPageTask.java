/*
 * Rebinds a finance list view's adapter, then either fits the list's height or shows page info and
 * a page toast. Focus is switched off on the list while this runs.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class FinanceListPageTask implements Runnable {
    final FinanceListView view;

    FinanceListPageTask(FinanceListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        view.listView.setFocusable(false);
        view.setAdapter(view.adapter);
        if(view.autoHeight) {
            view.fitHeight();
        }
        else {
            // Page numbers start at 1. For example, offset 0 with pageSize 10 gives page 1, and
            // offset 30 gives page 4.
            int page = view.offset / view.pageSize + 1;
            view.setPageInfo(page, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast("第" + page + "页");
        }

        view.listView.setFocusable(true);
        // loading is set to true only in auto-height mode.
        if(view.autoHeight) {
            view.loading = true;
        }
    }
}
