/*
 * Runnable that applies a pushed quote message to the futures order-entry activity when it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.chart.indicator.PushMessage;

final class DeferredUpdateTask implements Runnable
{
    final FuturesPuTongWeiTuoActivity activity;
    final PushMessage response;

    DeferredUpdateTask(FuturesPuTongWeiTuoActivity activity, PushMessage response)
    {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run()
    {
        // Only when loadSecurity accepts the activity's current security does anything happen; the
        // push's record then replaces the stored security before updateQuote refreshes the
        // display.
        if (response.loadSecurity(this.activity.stockInfo.getSecurity()))
        {
            this.activity.stockInfo.setSecurity(response.getRecord());
            FuturesPuTongWeiTuoActivity.updateQuote(this.activity, response);
        }
    }
}
