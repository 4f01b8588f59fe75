/*
 * Confirmation dialog handler that passes a prepared request packet to the protocol entrust
 * activity's onNotice, dismissing the dialog first.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;

final class EntrustProtocolConfirmListener implements DialogInterface.OnClickListener {
    final EntrustProtocolActivity activity;
    final DatasetPacket request;
    /**
     * Set by the first click, so later clicks on this instance neither dismiss nor pass the packet
     * again; a new listener is needed for another request.
     */
    private boolean triggered;

    EntrustProtocolConfirmListener(EntrustProtocolActivity activity, DatasetPacket request) {
        this.activity = activity;
        this.request = request;
        this.triggered = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The request is passed on at most once
        if (!this.triggered) {
            this.triggered = true;
            dialog.dismiss();
            this.activity.onNotice(this.request);
        }
    }
}
