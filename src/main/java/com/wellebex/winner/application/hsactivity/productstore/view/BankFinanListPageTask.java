/*
 * Rebinds a bank finance list view's adapter, then either fits the list's height or shows the page
 * number. Focus is switched off on the list while this runs.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class BankFinanListPageTask implements Runnable {
    final BankFinanListView view;

    BankFinanListPageTask(BankFinanListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.listView.setFocusable(false);
        this.view.setAdapter(this.view.listAdapter);
        if(this.view.autoHeight) {
            this.view.fitHeight();
        }
        else {
            // Page numbers start at 1 and use integer division. For example, offset 20 with
            // pageSize 10 gives 20/10+1 = 3, and the toast then reads 第3页.
            int page = this.view.offset / this.view.pageSize + 1;
            this.view.setPageInfo(page, this.view.hasPrevPage, this.view.hasNextPage);
            StringUtils.showToast("第" + page + "页");
        }

        this.view.listView.setFocusable(true);
        // loading is set back to true only in auto-height mode. In paged mode this task leaves it
        // unchanged.
        if(this.view.autoHeight) {
            this.view.loading = true;
        }
    }
}
