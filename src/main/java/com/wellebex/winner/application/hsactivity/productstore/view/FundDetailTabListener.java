/*
 * Reacts to a fund detail tab change. It records the tab in pageOffset, resets paging to index 0
 * and highlights the pressed tab. It then shows the message page or requests the first page of
 * dividends or notices.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.widget.RadioGroup;

import com.wellebex.stockwinner.hbtjs.R;

final class FundDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    final FundDetailView view;

    FundDetailTabListener(FundDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The dividend and notice tabs are kept as pageOffset 1 and 2, any other tab as its radio id.
        view.pageOffset = checkedId == R.id.product_fenhong ? 1
                : (checkedId == R.id.product_notice ? 2 : checkedId);
        // Every tab switch restarts at index 0, so FundDetailPagingListener pages from the start
        // of the new list.
        view.pageIndex = 0;
        int childCount = view.fundTabs.getChildCount();
        int index;
        for(index = 0; index < childCount; ++index) {
            // The highlight follows isPressed, not checkedId. A tab that is checked without being
            // pressed gets the transparent background.
            if(!view.fundTabs.getChildAt(index).isPressed()) {
                view.fundTabs.getChildAt(index).setBackgroundResource(R.drawable.transparent);
            }
            else {
                view.fundTabs.getChildAt(index).setBackgroundResource(R.drawable.jijin_btn_bg);
            }
        }

        if(checkedId == R.id.product_msg) {
            view.showMessagePage();
        }
        else if(checkedId == R.id.product_fenhong) {
            FundDetailView.requestDividendList(view, view.pageIndex);
        }
        else if(checkedId == R.id.product_notice) {
            FundDetailView.requestNoticeList(view, view.pageIndex);
        }
    }
}
