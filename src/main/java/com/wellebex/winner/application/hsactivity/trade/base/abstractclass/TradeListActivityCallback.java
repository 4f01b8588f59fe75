/*
 * Response handler for a trade list activity. Each of its three callbacks first closes the
 * activity's progress dialog, so whichever one fires ends the wait indicator before anything else
 * happens.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class TradeListActivityCallback extends DataResponseHandler
{
    final TradeAbstractListActivity activity;

    TradeListActivityCallback(TradeAbstractListActivity tradeabstractlistactivity)
    {
        super();
        activity = tradeabstractlistactivity;
    }

    @Override
    public final void handleResponse(ResponseEvent responseevent)
    {
        activity.dismissProgressDialog();
        // A toast appears only when the response carries non-empty error text.
        if(!StringUtils.isEmpty(responseevent.getErrorInfo()))
            activity.showToast(responseevent.getErrorInfo());
    }

    @Override
    public final void onComplete()
    {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message message)
    {
        activity.dismissProgressDialog();
        // The message is passed on to the activity only after the dialog is closed.
        activity.onMessage(message);
    }
}
