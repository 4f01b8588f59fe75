/*
 * Shows a cancelable alert on the view's context saying one-tap registration failed, with the
 * server's error text in front of a fixed request to register by hand. The view and login result
 * are kept in fields until run() builds and shows the dialog.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.fund.LoginRequest2;
import com.wellebex.stockwinner.hbtjs.R;

final class QuickRegisterFailureDialog implements Runnable {
    final QuickRegisterView view;
    final LoginRequest2 result;

    QuickRegisterFailureDialog(final QuickRegisterView view,
                               final LoginRequest2 loginResult) {
        this.view = view;
        this.result = loginResult;
    }

    @Override
    public final void run() {
        // If getErrorInfo returns null, the concatenation below shows the word null in front of
        // the fixed text.
        final String message = result.getErrorInfo();

        final AlertDialog.Builder dialog = new AlertDialog.Builder(view
                .getContext()).setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true).setTitle(R.string.dialog_title_waring_defalut)
                .setMessage(message + "一键注册失败，请手动注册");
        // A null listener means OK only dismisses the dialog, and setCancelable(true) lets back
        // dismiss it too, so nothing else happens after the failure.
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.create().show();
    }
}
