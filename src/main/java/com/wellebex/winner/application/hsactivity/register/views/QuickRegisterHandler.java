/*
 * Routes server responses for quick registration: a successful event goes to the view's
 * handleResponse, any other event shows its error text in a toast, and completion does nothing.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class QuickRegisterHandler extends DataResponseHandler {
    final QuickRegisterView view;

    QuickRegisterHandler(final QuickRegisterView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(final Message msg) {
        final ResponseEvent event = (ResponseEvent) msg.obj;

        // Success needs only one of the two checks: return code 0 passes on its own, and a return
        // code of 5 still passes when the error number is "0".
        if (event.getReturnCode() == 0 || event.getErrorNo().equals("0")) {
            view.handleResponse(event);
        } else {
            QuickRegisterView.showToast(event.getErrorInfo());
        }
    }
}
