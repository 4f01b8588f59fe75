/*
 * Click handler for the history page. The search button requests data, and any other view it is
 * set on gets the page's date picker.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;

final class WinnerTradeHistroyClickListener
    implements android.view.View.OnClickListener
{
    final WinnerTradeHistroyPage page;

    WinnerTradeHistroyClickListener(WinnerTradeHistroyPage winnertradehistroypage)
    {
        page = winnertradehistroypage;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        // Every view other than the search button must be an EditText, or the cast here throws.
        default:
            WinnerTradeHistroyPage.showDatePicker(page, (EditText)view);
            break;

        case R.id.trade_histroy_search: 
            page.requestData();
            break;
        }
    }
}
