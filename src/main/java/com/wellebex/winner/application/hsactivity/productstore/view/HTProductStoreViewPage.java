/*
 * Supplies the two pages of a titled pager, an invest list and a multi-finance list, and refreshes
 * whichever page becomes current.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品超市分页面
 *
 */

public class HTProductStoreViewPage extends TitleViewPage {
    /**
     * 单一投资
     */
    InvestListView investList;
    /**
     * 综合理财
     */
    MultiFinanListView multiFinanList;

    public HTProductStoreViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTProductStoreViewPage(Context context) {
        super(context);
    }

    /**
     * Refreshes the list of the selected page each time it is shown. Positions follow the order in
     * createPages.
     */
    @Override
    protected final void onPageChanged(final int position) {
        // Any position other than 0 or 1 does nothing; both fields must already have been assigned
        // by createPages.
        switch (position) {
            case 0:
                investList.refresh();
                break;
            case 1:
                multiFinanList.refresh();
                break;

            default:
                break;
        }
    }

    @Override
    protected final List<View> createPages() {
        // Each call builds new list views and a new page list.
        List<View> views = new ArrayList<View>();
        investList = new InvestListView(getContext());
        // Only the first page is loaded at creation; the second waits for onPageChanged(1).
        investList.refresh();
        multiFinanList = new MultiFinanListView(getContext());
        views.add(investList);
        views.add(multiFinanList);

        return views;
    }

}
