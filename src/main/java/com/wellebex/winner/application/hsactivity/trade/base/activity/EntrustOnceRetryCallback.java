/*
 * Left-button callback that sends a prepared request packet through the entrust activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.widget.LeftClickListener;

final class EntrustOnceRetryCallback implements LeftClickListener {
    final EntrustActivity activity;
    final DatasetPacket request;
    /**
     * Set on the first click, so later clicks on this instance send nothing; a new callback is
     * needed for another request.
     */
    private boolean triggered;

    EntrustOnceRetryCallback(EntrustActivity activity, DatasetPacket request) {
        this.activity = activity;
        this.request = request;
        this.triggered = false;
    }

    @Override
    public final void onLeftClick() {
        // The request is sent at most once
        if (!this.triggered) {
            this.triggered = true;
            this.activity.sendRequest(this.request);
        }
    }
}
