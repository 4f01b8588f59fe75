/*
 * Dialog button handler whose click runs no code of its own; whatever the button does comes from
 * the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 无操作对话框监听器
 */
final class PasswordDialogNoOpListener implements DialogInterface.OnClickListener {
    final PasswordActivity activity;

    PasswordDialogNoOpListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 不执行任何操作
    }
}
