/*
 * Runnable that writes a value into the entrust form field for a given column when run, so callers
 * can defer the update to whichever thread or handler runs it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class WinnerTradeEntrustSetValueRunnable
    implements Runnable
{
    final WinnerTradeEntrustPage page;
    final TradeColumn key;
    final String value;

    WinnerTradeEntrustSetValueRunnable(WinnerTradeEntrustPage winnertradeentrustpage, TradeColumn tradecolumn, String s)
    {
        super();
        page = winnertradeentrustpage;
        key = tradecolumn;
        value = s;
    }

    @Override
    public final void run()
    {
        page.mEntrustMain.setFieldText(key, value);
    }
}
