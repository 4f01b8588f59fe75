/*
 * Dialog button handler that closes the dialog and re-enables the activity's entrust button, so
 * the user can start another entrust after backing out.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 对话框关闭监听器 - 重新启用委托按钮
 */
final class FundDialogCancelListener implements DialogInterface.OnClickListener {
    final OTLofFundPurchaseRedeemActivity activity;

    FundDialogCancelListener(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.entrustButton.setEnabled(true);
    }
}
