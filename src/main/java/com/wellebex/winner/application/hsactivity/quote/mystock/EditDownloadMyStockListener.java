/*
 * On confirm in the edit screen, shows the progress dialog and requests the saved stock list for
 * the account code given at construction, routing the reply to the activity's dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class EditDownloadMyStockListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;
    final String accountCode;

    EditDownloadMyStockListener(EditMyStockActivity activity, String str) {
        this.activity = activity;
        this.accountCode = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog();
        // The value returned by downloadMyStocks is kept in the activity's selectedIndex field.
        this.activity.selectedIndex = TradeRequests.downloadMyStocks(this.accountCode, this.activity.dataHandler);
    }
}
