/*
 * On confirm, dismisses the dialog, shows progress and sends a cancel request for the row chosen
 * in CancelOrderClickListener. The reply goes to the activity's callback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener parent;

    CancelOrderConfirmListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.confirmDialog.dismiss();
        this.parent.activity.showProgressDialog();
        // Reselecting the saved row makes the fields below come from the chosen order, even if the
        // response cursor moved while the dialog was open.
        this.parent.activity.response.setIndex(this.parent.activity.selectedIndex);
        // Function 719 is the id that CancelOrderCallback checks for a successful reply.
        RecordRequest request = new RecordRequest(112, 719);
        request.putString("stock_account", this.parent.activity.response.getString("stock_account"));
        request.putString("batch_flag", "0");
        request.putString("stock_account", this.parent.activity.response.getString("stock_account"));
        request.putString("entrust_no", this.parent.activity.response.getString("entrust_no"));
        request.putString("exchange_type", this.parent.activity.response.getString("exchange_type"));
        TradeRequests.sendRequestWithFlag(request, this.parent.activity.callback, false);
    }
}
