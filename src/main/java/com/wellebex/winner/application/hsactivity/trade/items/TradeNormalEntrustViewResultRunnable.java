/*
 * Runnable posted by the view's query handler that hands the handler's stored response event to
 * handleQueryResponse on the view, on whichever thread runs it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Hands the stored query result to the view.
 */
final class TradeNormalEntrustViewResultRunnable implements Runnable {
    private final TradeNormalEntrustViewQueryHandler handler;

    TradeNormalEntrustViewResultRunnable(TradeNormalEntrustViewQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.view.handleQueryResponse(this.handler.result);
    }
}
