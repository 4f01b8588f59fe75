/*
 * Shows a cancelable alert holding only the server's error text for a failed registration. run()
 * builds it from the stored view's context and the login result, with no fixed suffix added.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.fund.LoginRequest2;
import com.wellebex.stockwinner.hbtjs.R;

final class RegisterFailureDialog implements Runnable {
    final RegisterView view;
    final LoginRequest2 result;

    RegisterFailureDialog(final RegisterView view,
                          final LoginRequest2 loginResult) {
        this.view = view;
        this.result = loginResult;
    }

    @Override
    public final void run() {
        final String message = result.getErrorInfo();

        final AlertDialog.Builder dialog = new AlertDialog.Builder(view
                .getContext()).setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true).setTitle(R.string.dialog_title_waring_defalut)
                .setMessage(message);
        // OK has no listener, so it only dismisses; the failure triggers no further action here.
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.create().show();
    }
}
