package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;
    private boolean dismissed;

    ProgressDialogClickListener(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity) {
        this.activity = paramFundPanHouZhuanHuanActivity;
        this.dismissed = false;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // One-shot: only the first click dismisses the dialog and shows progress; later clicks on
        // this instance do nothing.
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        paramDialogInterface.dismiss();
        this.activity.showProgressDialog();
    }
}
