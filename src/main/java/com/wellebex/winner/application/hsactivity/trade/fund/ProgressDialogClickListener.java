/*
 * Dialog button listener that acts on its first click only, dismissing the dialog and showing the
 * activity's progress dialog. The dismissed flag makes later clicks do nothing, so one instance
 * acts at most once.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;
    private boolean dismissed;

    ProgressDialogClickListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
        this.dismissed = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        dialog.dismiss();
        this.activity.showProgressDialog();
    }
}
