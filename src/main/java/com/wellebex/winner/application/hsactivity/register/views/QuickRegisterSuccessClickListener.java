/*
 * Handles OK on the quick-registration success dialog: it copies the mobile number and certificate
 * from the dialog's login result into app preferences, marks the user as registered, and then
 * tells the view that registration is done.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class QuickRegisterSuccessClickListener implements DialogInterface.OnClickListener {
    final QuickRegisterSuccessDialog successDialog;

    QuickRegisterSuccessClickListener(final QuickRegisterSuccessDialog successDialog) {
        this.successDialog = successDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        WinnerApplication.getInstance().getPreferences().putPreference(
                "user_telephone",
                successDialog.result.getVcMobileTel());
        WinnerApplication.getInstance().getPreferences().putPreference(
                "user_cert",
                successDialog.result.getVcCertificate());
        WinnerApplication.getInstance().getPreferences().putPreference(
                "is_registed", "true");// 保存注册成功的状态
        // Runs only after all three preferences are written, so whatever notifySuccess starts can
        // already read them.
        successDialog.view.notifySuccess();//通知注册完毕
    }
}
