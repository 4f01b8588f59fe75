/*
 * Carries one response's function id and body so they can be handed to the activity's
 * handleResponse on the UI thread, which it reaches through the handler's activity field.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

final class ResponseRunnable implements Runnable {
    final EntrustResponseHandler handler;
    final int functionId;
    final byte[] data;

    ResponseRunnable(EntrustResponseHandler handler, int functionId, byte[] data) {
        this.handler = handler;
        this.functionId = functionId;
        this.data = data;
    }

    @Override
    public final void run() {
        this.handler.activity.handleResponse(this.functionId, this.data);
    }
}
