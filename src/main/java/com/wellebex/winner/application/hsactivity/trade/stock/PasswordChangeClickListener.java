/*
 * Validates the three password fields, builds a change-password request for the activity's mode
 * and sends it with the activity's handler, whose replies PasswordChangeResultTask handles. Checks
 * run in order and stop at the first failure: each field is non-empty, the new password equals the
 * confirmation and differs from the old one. Unless the task manager relaxes the rule, the new
 * password must also be only ASCII letters and digits. Mismatch and rule failures clear only the
 * new and confirmation fields, keeping the old password.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;

/**
 * PasswordActivity 的修改密码点击监听器
 */
final class PasswordChangeClickListener implements View.OnClickListener {
    final PasswordActivity activity;

    PasswordChangeClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String oldPwd = activity.oldPasswordEdit.getText().toString();
        String newPwd = activity.newPasswordEdit.getText().toString();
        String confirmPwd = activity.confirmPasswordEdit.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            activity.showToast("请输入旧密码!");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            activity.showToast("请输入新密码!");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            activity.showToast("请输入确认密码!");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            activity.showToast("密码输入不一致,请重试!");
            activity.newPasswordEdit.setText("");
            activity.confirmPasswordEdit.setText("");
            return;
        }
        if (newPwd.equals(oldPwd)) {
            activity.showToast("新旧密码不能相同,请重试!");
            activity.newPasswordEdit.setText("");
            activity.confirmPasswordEdit.setText("");
            return;
        }

        boolean relaxed = WinnerApplication.getInstance().getTaskManager().isPasswordRuleRelaxed();
        // The pattern accepts "abc123" but rejects "abc_123" or any non-ASCII letter; it is
        // skipped when isPasswordRuleRelaxed returns true.
        if (!relaxed && !newPwd.matches("^[A-Za-z0-9]+$")) {
            activity.showToast("密码包含字母和数字组成");
            activity.newPasswordEdit.setText("");
            activity.confirmPasswordEdit.setText("");
            return;
        }

        View selectedView = activity.pwdTypeSpinner.getSelectedView();
        // With no item shown in the spinner, nothing is sent and no message appears.
        if (selectedView == null) {
            return;
        }
        String spinnerText = ((TextView) selectedView).getText().toString();
        // Maps the spinner label to a type code: "通讯密码" gives "3", "交易密码" gives "2", and any other
        // label gives "1".
        String typeValue = spinnerText.equals("通讯密码") ? "3"
                : (spinnerText.equals("交易密码") ? "2" : "1");

        // Kept so the success dialog can name the password type that changed.
        activity.selectedTypeName = spinnerText;
        activity.showProgressDialog();

        DatasetPacket request = null;

        switch (activity.mode) {
            case 1:
                com.wellebex.trade.message.ChangePasswordRequest stockReq =
                        new com.wellebex.trade.message.ChangePasswordRequest();
                stockReq.setNewPassword(newPwd);
                stockReq.setNewPasswordCheck(confirmPwd);
                stockReq.setOldPassword(oldPwd);
                stockReq.setPasswordType(typeValue);

                // In mode 1 a stock request is built first, but the futures-package request
                // replaces it when futures or option trading is active. PasswordChangeResultTask
                // parses that case under function 28018.
                if (WinnerApplication.getInstance().getTaskManager().isFuturesTrade()
                        || WinnerApplication.getInstance().getTaskManager().isOptionTrade()) {
                    com.wellebex.a.c.a.a.i.futures.PasswordChangeRequest futReq =
                            new com.wellebex.a.c.a.a.i.futures.PasswordChangeRequest();
                    futReq.setNewPassword(newPwd);
                    futReq.setNewPasswordCheck(confirmPwd);
                    futReq.setOldPassword(oldPwd);
                    futReq.setPasswordType(typeValue);
                    request = futReq;
                } else {
                    request = stockReq;
                }
                break;

            case 2:
                com.wellebex.trade.request.ChangePasswordRequest otherReq =
                        new com.wellebex.trade.request.ChangePasswordRequest();
                otherReq.setNewPassword(newPwd);
                otherReq.setNewPasswordCheck(confirmPwd);
                otherReq.setOldPassword(oldPwd);
                otherReq.setPasswordType(typeValue);
                request = otherReq;
                break;

            case 3:
                com.wellebex.trade.message.ChangePasswordRequest msgReq =
                        new com.wellebex.trade.message.ChangePasswordRequest();
                msgReq.setOldPassword(oldPwd);
                msgReq.setNewPassword(newPwd);
                msgReq.setNewPasswordCheck(confirmPwd);
                msgReq.setPasswordType(typeValue);
                // Only mode 3 also sets the request's own password, using the old password.
                msgReq.setPassword(oldPwd);
                request = msgReq;
                break;

            default:
                break;
        }

        // A mode other than 1, 2 or 3 leaves request null, so nothing is sent even though the
        // progress dialog is already showing.
        if (request != null) {
            // For every mode, account info is attached and the old password is put under
            // "password" before sending.
            TradeRequests.attachAccountInfo(request);
            request.putString("password", oldPwd);
            ConnectionManager.sendRequestWithFlag(request, activity.handler, false);
        }
    }
}
