/*
 * Forwards each action raised by an entrust item view to the page's onEntrustViewAction, so the
 * page handles every item action in one place.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustActionListener;

final class WinnerTradeEntrustItemActionListener
    implements EntrustActionListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustItemActionListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onAction(EntrustAction entrustaction)
    {
        page.onEntrustViewAction(entrustaction);
    }
}
