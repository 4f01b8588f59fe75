/*
 * Pages the fund detail view's dividend or notice list when the list is scrolled to its bottom or
 * top. It moves pageIndex by pageSize and re-requests whichever list pageOffset selects.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.util.StringUtils;

final class FundDetailPagingListener implements MovePageListener {
    final FundDetailView view;

    FundDetailPagingListener(FundDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onReachBottom() {
        if(!view.hasMore) {
            StringUtils.showToast("已经是最后一页了");
            return;
        }

        // For example, pageIndex 0 with pageSize 10 becomes 10. The sum is cast to short before it
        // is stored.
        view.pageIndex = ((short)(view.pageIndex + view.pageSize));
        // For any tab other than dividend or notice, pageIndex still moves but no request is sent.
        if(view.pageOffset == 1) {
            FundDetailView.requestDividendList(view, view.pageIndex);
        }
        else if(view.pageOffset == 2) {
            FundDetailView.requestNoticeList(view, view.pageIndex);
        }
    }

    @Override
    public final void onReachTop() {
        // Only an index of exactly 0 stops paging upward. From 10 with pageSize 10, the index goes
        // back to 0.
        if(view.pageIndex == 0) {
            StringUtils.showToast("已经是第一页了");
            return;
        }

        view.pageIndex = view.pageIndex - view.pageSize;
        if(view.pageOffset == 1) {
            FundDetailView.requestDividendList(view, view.pageIndex);
        }
        else if(view.pageOffset == 2) {
            FundDetailView.requestNoticeList(view, view.pageIndex);
        }
    }

    @Override
    public final void onVisibleRangeChanged(int from, int range) {
    }
}
