package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * "确定" of the input prompt: only dismisses, so the user can correct the inputs.
 */
final class PromptClickListener implements DialogInterface.OnClickListener {
    final HKCompanyActionDeclarationActivity activity;

    PromptClickListener(HKCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
