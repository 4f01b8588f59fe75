/*
 * Runnable that rebinds a financing list view's adapter, updates its page info and paging, and
 * then sets loading to true.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class FinancingListPageTask implements Runnable {
    final FinancingListView view;

    FinancingListPageTask(FinancingListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        view.setAdapter(view.adapter);
        int page = view.offset / view.pageSize + 1;
        view.setPageInfo(page, view.hasPrevPage, view.hasNextPage);
        // Only the toast depends on firstLoad. updatePaging runs in both branches.
        if(view.firstLoad) {
            view.updatePaging();
        }
        else {
            StringUtils.showToast("第" + page + "页");
            view.updatePaging();
        }

        view.loading = true;
    }
}
