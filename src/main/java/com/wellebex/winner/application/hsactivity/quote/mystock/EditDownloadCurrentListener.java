/*
 * On confirm in the edit screen, shows the progress dialog and requests the saved stock list keyed
 * by the stored telephone number, routing the reply to the activity's dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class EditDownloadCurrentListener implements DialogInterface.OnClickListener {
    final EditMyStockActivity activity;

    EditDownloadCurrentListener(EditMyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog();
        // The value returned by downloadMyStocks is kept in the activity's selectedIndex field.
        this.activity.selectedIndex = TradeRequests
                .downloadMyStocks(this.activity.getWinnerApplication().getPreferences().getUserTelephone(), this.activity.dataHandler);
    }
}
