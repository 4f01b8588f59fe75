/*
 * Right-button callback that only re-enables the entrust screen's OK button and sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.RightClickListener;

final class EntrustRefreshCallback implements RightClickListener {
    final EntrustActivity activity;

    EntrustRefreshCallback(EntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        this.activity.setOkEnabled(true);
    }
}
