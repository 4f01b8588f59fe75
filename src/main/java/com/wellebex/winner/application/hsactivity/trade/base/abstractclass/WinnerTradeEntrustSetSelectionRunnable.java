package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * Selects the item at the given position in the column's spinner when run. The position must lie
 * within the spinner's items.
 */
final class WinnerTradeEntrustSetSelectionRunnable
    implements Runnable
{
    final WinnerTradeEntrustPage page;
    final TradeColumn key;
    final int position;

    WinnerTradeEntrustSetSelectionRunnable(WinnerTradeEntrustPage winnertradeentrustpage, TradeColumn tradecolumn, int i)
    {
        super();
        page = winnertradeentrustpage;
        key = tradecolumn;
        position = i;
    }

    @Override
    public final void run()
    {
        page.mEntrustMain.getSpinner(key).setSelection(position);
    }
}
