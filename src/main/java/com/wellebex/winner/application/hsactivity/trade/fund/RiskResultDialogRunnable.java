package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class RiskResultDialogRunnable implements Runnable {
    final String message;
    final RiskQuestionCallback owner;

    RiskResultDialogRunnable(RiskQuestionCallback paramFundRiskQuestionActivity$RiskQuestionCallback,
                             String paramString) {
        this.owner = paramFundRiskQuestionActivity$RiskQuestionCallback;
        this.message = paramString;
    }

    @Override
    public final void run() {
        // Shows the assessment message in a one-button dialog whose button only closes it.
        new AlertDialog.Builder(this.owner.activity)
                .setTitle("风险测评结果")
                .setMessage(this.message)
                .setPositiveButton("确定", new EmptyClickListener(this))
                .create().show();
    }
}
