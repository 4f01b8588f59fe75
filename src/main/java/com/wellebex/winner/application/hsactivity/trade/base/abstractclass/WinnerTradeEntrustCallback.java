/*
 * Response handler for an entrust page that forwards ResponseEvent messages to the page's
 * handleListEvent; completion needs no action.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class WinnerTradeEntrustCallback extends DataResponseHandler
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustCallback(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        super();
        page = winnertradeentrustpage;
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onMessage(Message message)
    {
        // Null messages, null payloads and payloads of any other type are dropped without effect.
        if(message != null && message.obj != null && (message.obj instanceof ResponseEvent))
        {
            ResponseEvent responseevent = (ResponseEvent)ResponseEvent.class.cast(message.obj);
            page.handleListEvent(responseevent);
        }
    }
}
