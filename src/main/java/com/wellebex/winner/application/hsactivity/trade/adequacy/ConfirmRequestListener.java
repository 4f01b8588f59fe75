/*
 * Accept-button handler for the risk evaluation dialog. It only sends the 7424 query with the
 * activity's response handler, and AdequacyResponseRunnable uses the reply to store the
 * evaluation's valid date.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.net.TradeRequests;

final class ConfirmRequestListener implements DialogInterface.OnClickListener {
    final AdequacyResponseRunnable runnable;

    ConfirmRequestListener(AdequacyResponseRunnable adequacyResponseRunnable) {
        this.runnable = adequacyResponseRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeRequests.sendRequestWithFlag(new DatasetPacket(103, 7424), this.runnable.handler.activity.responseHandler, false);
    }
}
