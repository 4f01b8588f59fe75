/*
 * Runnable posted by the query handler that passes the handler's stored response event to the
 * view's handleQueryReply, so the reply is processed on the thread that runs it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Hands the stored query result to the view.
 */
final class TradeNormalEntrustResultRunnable implements Runnable {
    private final TradeNormalEntrustQueryHandler handler;

    TradeNormalEntrustResultRunnable(TradeNormalEntrustQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.view.handleQueryReply(this.handler.result);
    }
}
