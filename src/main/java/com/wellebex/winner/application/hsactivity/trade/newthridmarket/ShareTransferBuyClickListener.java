/*
 * Starts an entrust query when clicked, showing the progress dialog and sending the request to the
 * activity's response handler. The activity's awaitingResult flag is set through
 * markAwaitingResult before sending, and while it stays set, further clicks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.trade.message.request.EntrustQueryRequest;
import com.wellebex.winner.net.TradeRequests;

final class ShareTransferBuyClickListener implements View.OnClickListener {
    final ShareTransferEachBuyActivity activity;

    ShareTransferBuyClickListener(ShareTransferEachBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.awaitingResult) {
            return;
        }
        ShareTransferEachBuyActivity.markAwaitingResult(this.activity);
        this.activity.showProgressDialog();
        EntrustQueryRequest r = new EntrustQueryRequest();
        r.setActionIn("0");
        r.setSortDirection("1");
        TradeRequests.sendRequestWithFlag(r, this.activity.responseHandler, false);
    }
}
