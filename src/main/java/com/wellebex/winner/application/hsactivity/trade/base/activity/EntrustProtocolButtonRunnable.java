/*
 * Sets the protocol entrust screen's OK button to the enabled flag fixed at construction, so that
 * the change can be posted and run later.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustProtocolButtonRunnable implements Runnable {
    final EntrustProtocolActivity activity;
    final boolean enabled;

    EntrustProtocolButtonRunnable(EntrustProtocolActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.activity.okButton.setEnabled(this.enabled);
    }
}
