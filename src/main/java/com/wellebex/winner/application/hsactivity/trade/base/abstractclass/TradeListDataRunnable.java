/*
 * Runnable that hands received bytes back to a trade list activity, routing them by the index they
 * arrived with.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

final class TradeListDataRunnable
    implements Runnable
{
    final byte bytes[];
    final int index;
    final TradeAbstractListActivity activity;

    TradeListDataRunnable(TradeAbstractListActivity tradeabstractlistactivity, int i, byte abyte0[])
    {
        super();
        activity = tradeabstractlistactivity;
        index = i;
        bytes = abyte0;
    }

    @Override
    public final void run()
    {
        // Data tagged with the activity's current tradeMode goes to handleResponse, and any other
        // index goes to onReceiveData. For example, with tradeMode 2, an index of 2 is handled as
        // the response and an index of 5 as received data.
        if(index == activity.tradeMode)
        {
            activity.handleResponse(bytes, index);
            return;
        } else
        {
            activity.onReceiveData(bytes, index);
            return;
        }
    }
}
