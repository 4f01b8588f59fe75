/*
 * Rebinds a service list view's adapter, then either fits the list's height or shows page info and
 * a page toast. Focus is switched off on the list while this runs.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class ServiceListPageTask implements Runnable {
    final ServiceListView view;

    ServiceListPageTask(ServiceListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.listView.setFocusable(false);
        view.setAdapter(view.listAdapter);
        if(view.autoHeight) {
            view.fitHeight();
        }
        else {
            // Page numbers start at 1 and use integer division. For example, offset 15 with
            // pageSize 10 gives 15/10+1 = 2.
            int page = view.offset / view.pageSize + 1;
            view.setPageInfo(page, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast("第" + page + "页");
        }

        this.view.listView.setFocusable(true);
        // loading is set to true only in auto-height mode.
        if(view.autoHeight) {
            view.loading = true;
        }
    }
}
