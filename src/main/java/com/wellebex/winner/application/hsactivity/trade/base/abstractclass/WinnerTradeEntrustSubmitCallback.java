/*
 * Listener that calls the entrust page's onSubmit when the left button of the widget it is
 * attached to is clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.widget.LeftClickListener;

final class WinnerTradeEntrustSubmitCallback
    implements LeftClickListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustSubmitCallback(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onLeftClick()
    {
        page.onSubmit();
    }
}
