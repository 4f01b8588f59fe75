/*
 * Sends a prepared order request once the user confirms it in a dialog, showing the progress
 * dialog while the activity's response handler waits for the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.winner.net.TradeRequests;

final class ConfirmOrderListener implements DialogInterface.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;
    // Guards against sending the order twice
    private boolean clicked;
    final EntrustOrderRequest orderRequest;

    ConfirmOrderListener(NewthridmarketEntrustBaseActivity activity, EntrustOrderRequest orderRequest) {
        this.clicked = false;
        this.activity = activity;
        this.orderRequest = orderRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is never reset, so later clicks on this listener instance do nothing, even if
        // the dialog is shown again.
        if (this.clicked) return;
        this.clicked = true;
        dialog.dismiss();
        this.activity.showProgressDialog();
        TradeRequests.sendRequestWithFlag(this.orderRequest, this.activity.responseHandler, false);

    }
}
