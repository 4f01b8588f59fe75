/*
 * Runnable that detaches any adapter from InfoServiceMainActivity's list view, holding the
 * activity directly rather than through a handler.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class InfoServiceMainClearAdapterTask implements Runnable {
     InfoServiceMainClearAdapterTask(
            InfoServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listView.setAdapter(null);
    }

    final InfoServiceMainActivity activity;
}
