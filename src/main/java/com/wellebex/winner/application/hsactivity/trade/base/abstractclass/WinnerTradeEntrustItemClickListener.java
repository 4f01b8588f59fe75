/*
 * List click handler that moves the page's trade query to the clicked row. It then passes that
 * row's value for the page's list parameter to onListClicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class WinnerTradeEntrustItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustItemClickListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Nothing happens before a query exists or when the page names no list parameter.
        if(page.mTradeQuery == null)
            return;
        page.mTradeQuery.setIndex(i);
        String s = page.getListParam();
        if(s == null)
            return;
        s = page.mTradeQuery.getString(s);
        page.onListClicked(s);
    }
}
