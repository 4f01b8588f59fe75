package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.winner.util.DataResponseHandler;

/**
 * Receives the query response and passes it to the view on the handler's thread.
 */
final class TradeNormalEntrustQueryHandler extends DataResponseHandler {
    final TradeNormalEntrustProtocolView view;
    /**
     * Written by onMessage; each posted runnable reads the result from the copy made for its
     * own reply.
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
        TradeNormalEntrustQueryHandler reply = new TradeNormalEntrustQueryHandler(this.view);
        reply.result = this.result;
        this.post(new TradeNormalEntrustResultRunnable(reply));
    }
}
