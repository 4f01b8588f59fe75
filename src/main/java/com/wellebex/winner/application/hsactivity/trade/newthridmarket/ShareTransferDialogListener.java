/*
 * Handles a pick from the share-transfer list dialog. It runs clearChoosing first, moves the query
 * result to the picked row, fills in the stock code and its name, submits the entrust and closes
 * the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.message.request.EntrustQueryRequest;

final class ShareTransferDialogListener implements DialogInterface.OnClickListener {
    final ShareTransferEachBuyActivity activity;
    final EntrustQueryRequest orderRequest;

    ShareTransferDialogListener(ShareTransferEachBuyActivity activity, EntrustQueryRequest orderRequest) {
        this.activity = activity;
        this.orderRequest = orderRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShareTransferEachBuyActivity.clearChoosing(this.activity);
        // which is the picked item's position and is used directly as the row index into the
        // result.
        this.orderRequest.setIndex(which);
        // Suppress the code input callback while the code is filled in
        this.activity.inputEnabled = false;
        this.activity.codeEdit.setText(this.orderRequest.getStockCode());
        this.activity.inputEnabled = true;
        // The name is looked up by stock code in the activity's static codeToName map.
        this.activity.nameView.setText(ShareTransferEachBuyActivity.codeToName.get(this.orderRequest.getStockCode()));
        this.activity.submitEntrust();
        dialog.dismiss();
    }
}
