/*
 * Receives server responses for a RegisterView. On completion and on every message it first calls
 * notifyError, then sends successful events to handleResponse or shows the error text in a toast.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class RegisterHandler extends DataResponseHandler {
    final RegisterView view;

    RegisterHandler(final RegisterView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.notifyError();
    }

    @Override
    public final void onMessage(final Message msg) {
        final ResponseEvent event = (ResponseEvent) msg.obj;

        // Runs before the success check, so successful responses reach it too, not only failures.
        view.notifyError();

        // Success is return code 0 or error number "0"; either one is enough.
        if (event.getReturnCode() == 0 || event.getErrorNo().equals("0")) {
            view.handleResponse(event);
        } else {
            RegisterView.showToast(event.getErrorInfo());
        }
    }
}
