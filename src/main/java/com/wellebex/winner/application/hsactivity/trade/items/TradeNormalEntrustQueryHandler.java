package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.winner.util.DataResponseHandler;

/**
 * Receives the query response and passes it to the view on the handler's thread.
 */
final class TradeNormalEntrustQueryHandler extends DataResponseHandler {
    final TradeNormalEntrustProtocolView view;
    /**
     * Written by onMessage and read later by the posted runnable, which sees the last result
     * stored here.
     */
    com.wellebex.sdk.protocol.event.response.ResponseEvent result;

    TradeNormalEntrustQueryHandler(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    /**
     * message.obj must be a ResponseEvent or the cast throws. handleQueryReply runs from the
     * posted runnable, not here.
     */
    @Override
    public final void onMessage(Message message) {
        this.result = (com.wellebex.sdk.protocol.event.response.ResponseEvent) message.obj;
        this.post(new TradeNormalEntrustResultRunnable(this));
    }
}
