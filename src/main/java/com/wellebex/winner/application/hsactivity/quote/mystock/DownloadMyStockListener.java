/*
 * On confirm, shows the progress dialog and requests the saved stock list for the account code
 * given at construction, delivering the reply to the activity's handler. It differs from
 * DownloadCurrentMyStockListener only in where the account code comes from.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class DownloadMyStockListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;
    final String accountCode;

    DownloadMyStockListener(MyStockActivity activity, String str) {
        this.activity = activity;
        this.accountCode = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog();
        TradeRequests.downloadMyStocks(this.accountCode, this.activity.handler);
    }
}
