/*
 * Confirm-button listener that submits a prepared futures entrust request once the user accepts
 * the order dialog; the reply goes to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.winner.net.TradeRequests;

final class EntrustConfirmListener implements DialogInterface.OnClickListener
{
    final FuturesPuTongWeiTuoActivity activity;
    final FuturesEntrustRequest request;
    // Guards against sending the entrust twice on repeated clicks
    private boolean clicked;

    EntrustConfirmListener(FuturesPuTongWeiTuoActivity activity, FuturesEntrustRequest request)
    {
        this.activity = activity;
        this.request = request;
        this.clicked = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (this.clicked)
        {
            return;
        }
        this.clicked = true;
        // The dialog closes and a progress dialog opens before the send. ResponseProcessor
        // dismisses that progress dialog when any reply arrives, whether it is an error or a
        // success.
        dialog.dismiss();
        this.activity.showProgressDialog();
        TradeRequests.sendRequestWithFlag(this.request, this.activity.handler, false);
    }
}
