/*
 * Handles replies to a password change on the UI thread; a non-zero return code clears all three
 * fields and shows the server error. Otherwise the reply is parsed only for these mode and
 * function id pairs: mode 1 with 201 or 28018, mode 2 with 28018, mode 3 with 201. Other pairs are
 * ignored. Each handled branch checks the reply's own error number. On "0" it stores the new
 * password in the current session, shows a one-button dialog naming the changed type and clears
 * the fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.TradeDialog;

/**
 * 密码修改结果处理任务
 */
final class PasswordChangeResultTask implements Runnable {
    final PasswordChangeHandler handler;
    final Message message;

    PasswordChangeResultTask(PasswordChangeHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // A message without a ResponseEvent returns before the progress dialog is dismissed, so
        // the dialog stays visible.
        if (message.obj == null || !(message.obj instanceof ResponseEvent)) {
            return;
        }

        handler.activity.dismissProgressDialog();
        ResponseEvent re = (ResponseEvent) message.obj;

        if (re.getReturnCode() != 0) {
            handler.activity.oldPasswordEdit.setText("");
            handler.activity.newPasswordEdit.setText("");
            handler.activity.confirmPasswordEdit.setText("");
            Toast.makeText(handler.activity, re.getErrorInfo(), Toast.LENGTH_LONG).show();
            return;
        }

        int funcNo = re.getFunctionId();
        byte[] data = re.getMessageBody();

        if (handler.activity.mode == 1 && funcNo == 201) {
            // A missing body or an unparsed reply returns silently, leaving the fields as typed.
            if (data == null) {
                return;
            }
            com.wellebex.trade.message.ChangePasswordRequest req =
                    new com.wellebex.trade.message.ChangePasswordRequest(data);
            if (req.asObject() == null) {
                return;
            }

            // The new password is read from its field before the fields are cleared below.
            // Clearing first would store an empty password, so this order must be kept.
            if (req.getErrorNo().equals("0")) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                        .setPassword(handler.activity.newPasswordEdit.getText().toString());
                // selectedTypeName was set from the spinner when the request was sent, giving for
                // example "交易密码修改成功".
                String msg = handler.activity.selectedTypeName + "修改成功";
                new TradeDialog(handler.activity)
                        .setHeader("密码修改")
                        .setContent(msg)
                        .setLeftText("关闭")
                        .hideRightButton()
                        .show();

                handler.activity.oldPasswordEdit.setText("");
                handler.activity.newPasswordEdit.setText("");
                handler.activity.confirmPasswordEdit.setText("");
            } else {
                // A non-"0" error number keeps all three fields, unlike the non-zero return code
                // above.
                Toast.makeText(handler.activity, req.getErrorInfo(), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Same steps as the branch above, but parsed with the futures-package class that
        // PasswordChangeClickListener sends in mode 1 during futures or option trading.
        if (handler.activity.mode == 1 && funcNo == 28018) {
            if (data == null) {
                return;
            }
            com.wellebex.a.c.a.a.i.futures.PasswordChangeRequest req =
                    new com.wellebex.a.c.a.a.i.futures.PasswordChangeRequest(data);
            if (req.asObject() == null) {
                return;
            }

            if (req.getErrorNo().equals("0")) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                        .setPassword(handler.activity.newPasswordEdit.getText().toString());
                String msg = handler.activity.selectedTypeName + "修改成功";
                new TradeDialog(handler.activity)
                        .setHeader("密码修改")
                        .setContent(msg)
                        .setLeftText("关闭")
                        .hideRightButton()
                        .show();

                handler.activity.oldPasswordEdit.setText("");
                handler.activity.newPasswordEdit.setText("");
                handler.activity.confirmPasswordEdit.setText("");
            } else {
                Toast.makeText(handler.activity, req.getErrorInfo(), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Mode 2 replies are parsed with the request-package class that its request was built
        // from.
        if (handler.activity.mode == 2 && funcNo == 28018) {
            if (data == null) {
                return;
            }
            com.wellebex.trade.request.ChangePasswordRequest req =
                    new com.wellebex.trade.request.ChangePasswordRequest(data);
            if (req.asObject() == null) {
                return;
            }

            if (req.getErrorNo().equals("0")) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                        .setPassword(handler.activity.newPasswordEdit.getText().toString());
                String msg = handler.activity.selectedTypeName + "修改成功";
                new TradeDialog(handler.activity)
                        .setHeader("密码修改")
                        .setContent(msg)
                        .setLeftText("关闭")
                        .hideRightButton()
                        .show();

                handler.activity.oldPasswordEdit.setText("");
                handler.activity.newPasswordEdit.setText("");
                handler.activity.confirmPasswordEdit.setText("");
            } else {
                Toast.makeText(handler.activity, req.getErrorInfo(), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Mode 3 parses with the same message-package class as mode 1's stock branch.
        if (handler.activity.mode == 3 && funcNo == 201) {
            if (data == null) {
                return;
            }
            com.wellebex.trade.message.ChangePasswordRequest req =
                    new com.wellebex.trade.message.ChangePasswordRequest(data);
            if (req.asObject() == null) {
                return;
            }

            if (req.getErrorNo().equals("0")) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                        .setPassword(handler.activity.newPasswordEdit.getText().toString());
                String msg = handler.activity.selectedTypeName + "修改成功";
                new TradeDialog(handler.activity)
                        .setHeader("密码修改")
                        .setContent(msg)
                        .setLeftText("关闭")
                        .hideRightButton()
                        .show();

                handler.activity.oldPasswordEdit.setText("");
                handler.activity.newPasswordEdit.setText("");
                handler.activity.confirmPasswordEdit.setText("");
            } else {
                Toast.makeText(handler.activity, req.getErrorInfo(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
