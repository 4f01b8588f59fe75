/*
 * Dialog button handler that first clears the cached accounts from the cache manager. It then
 * opens the page registered as "1-4" through ActivityNavigator, started from the password
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 对话框监听器 - 清除缓存并跳转到 "1-4" 页面
 */
final class PasswordForgotListener implements DialogInterface.OnClickListener {
    final PasswordActivity activity;

    PasswordForgotListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WinnerApplication.getInstance().getCacheManager().clearAccounts();
        ActivityNavigator.startPage(activity, "1-4");
    }
}
