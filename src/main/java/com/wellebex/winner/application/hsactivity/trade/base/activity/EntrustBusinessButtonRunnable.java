/*
 * Sets the business entrust screen's OK button to the enabled flag captured at construction, so
 * that the change can be posted as a task and run later.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustBusinessButtonRunnable implements Runnable {
    final EntrustBusinessActivity activity;
    final boolean enabled;

    EntrustBusinessButtonRunnable(EntrustBusinessActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.activity.okButton.setEnabled(this.enabled);
    }
}
