/*
 * Handler for replies addressed to the futures order-entry activity; each message is wrapped in a
 * ResponseProcessor and run on the activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler
{
    final FuturesPuTongWeiTuoActivity activity;

    ResponseHandler(FuturesPuTongWeiTuoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        this.activity.runOnUiThread(new ResponseProcessor(this, msg));
    }
}
