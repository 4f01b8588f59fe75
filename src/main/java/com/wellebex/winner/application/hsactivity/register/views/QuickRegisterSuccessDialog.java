/*
 * Shows an info dialog that can't be cancelled, reporting one-tap registration success. Its OK
 * button gets a listener that reads this object's view and result fields, so those fields are
 * package-visible.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.fund.LoginRequest2;
import com.wellebex.stockwinner.hbtjs.R;

final class QuickRegisterSuccessDialog implements Runnable {
    final QuickRegisterView view;
    final LoginRequest2 result;

    QuickRegisterSuccessDialog(final QuickRegisterView view,
                               final LoginRequest2 loginResult) {
        this.view = view;
        this.result = loginResult;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(view
                .getContext()).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(false).setTitle(R.string.dialog_title_waring_defalut)
                .setMessage("一键注册成功！");
        // With cancel turned off, pressing OK is the user's way out, and that runs the listener
        // that stores the registration.
        dialog.setPositiveButton(android.R.string.ok,
                new QuickRegisterSuccessClickListener(this));
        dialog.create().show();
    }
}
