/*
 * On confirm, shows the progress dialog and requests the saved stock list keyed by the user's
 * stored telephone number. The reply is delivered to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class DownloadCurrentMyStockListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;

    DownloadCurrentMyStockListener(MyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog();
        TradeRequests.downloadMyStocks(this.activity.getWinnerApplication().getPreferences().getUserTelephone(), this.activity.handler);
    }
}
