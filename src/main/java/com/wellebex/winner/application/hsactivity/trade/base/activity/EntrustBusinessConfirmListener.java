/*
 * Confirmation dialog handler that sends a prepared request packet through the business entrust
 * activity when a button is clicked, dismissing the dialog before it sends.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;

final class EntrustBusinessConfirmListener implements DialogInterface.OnClickListener {
    final EntrustBusinessActivity activity;
    final DatasetPacket request;
    /**
     * Set on the first click, so later clicks on this instance neither dismiss nor send again; a
     * new listener has to be built to send another request.
     */
    private boolean triggered;

    EntrustBusinessConfirmListener(EntrustBusinessActivity activity, DatasetPacket request) {
        this.activity = activity;
        this.request = request;
        this.triggered = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The request is sent at most once
        if (!this.triggered) {
            this.triggered = true;
            dialog.dismiss();
            this.activity.sendRequest(this.request);
        }
    }
}
