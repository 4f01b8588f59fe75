/*
 * Runnable that turns the given view back on when it runs, so whoever posts it decides when the
 * view becomes usable again.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

final class WinnerTradeEntrustEnableViewRunnable
    implements Runnable
{
    final WinnerTradeEntrustPage page;
    final View view;

    WinnerTradeEntrustEnableViewRunnable(WinnerTradeEntrustPage winnertradeentrustpage, View view)
    {
        super();
        page = winnertradeentrustpage;
        this.view = view;
    }

    @Override
    public final void run()
    {
        view.setEnabled(true);
    }
}
