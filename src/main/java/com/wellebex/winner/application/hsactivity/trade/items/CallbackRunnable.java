/*
 * Runnable that, when run, calls onEmpty on the callback passed to its constructor together with a
 * LinkageViewGroup.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class CallbackRunnable implements Runnable {
    final LinkageViewGroup group;
    final ResultCallback callback;

    CallbackRunnable(LinkageViewGroup group, ResultCallback callback) {
        super();
        this.group = group;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onEmpty();
    }
}
