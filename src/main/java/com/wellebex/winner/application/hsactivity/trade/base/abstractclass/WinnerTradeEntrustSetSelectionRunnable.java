package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * Sets the cursor in the given column's edit text when run. The position must lie within that
 * field's current text.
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
        page.mEntrustMain.getEditText(key).setSelection(position);
    }
}
