/*
 * Routes server responses for the entrust screen: a null event only finishes the request, a
 * non-zero return code shows the error text, a reply whose function id equals the screen's
 * submitCode re-enables OK and hands over the entrust result, and any other reply goes to the
 * screen's general dispatcher. Each path that stops the request calls onComplete, which closes the
 * progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class EntrustMessageHandler
extends DataResponseHandler {
    final EntrustActivity activity;

    EntrustMessageHandler(EntrustActivity entrustActivity) {
        this.activity = entrustActivity;
    }

    /**
     * Closes the progress dialog if it is showing; while OK is still disabled it also schedules
     * EntrustHostRefreshRunnable on the UI thread.
     */
    @Override
    public final void onComplete() {
        if (this.activity.isProgressDialogShowing()) {
            this.activity.dismissProgressDialog();
        }
        if (!this.activity.isOkEnabled()) {
            this.activity.runOnUiThread(new EntrustHostRefreshRunnable(this));
        }
    }

    @Override
    public final void onMessage(Message message) {
        ResponseEvent responseEvent = (ResponseEvent)message.obj;
        if (responseEvent == null) {
            this.onComplete();
            return;
        }
        // Any non-zero return code counts as a failure here and goes to onSuccess, which shows the
        // error and finishes.
        if (responseEvent.getReturnCode() != 0) {
            this.onSuccess(responseEvent);
            return;
        }
        // OK is enabled before the result is handed over, so the screen accepts input again even
        // if result handling shows a dialog.
        if (responseEvent.getFunctionId() == this.activity.submitCode) {
            this.activity.setOkEnabled(true);
            this.activity.onEntrustResult(responseEvent);
            return;
        }
        this.activity.dispatchMessage(responseEvent);
    }

    @Override
    protected final void onSuccess(ResponseEvent responseEvent) {
        new DatasetPacket(responseEvent.getMessageBody()).getErrorInfo();
        responseEvent.getErrorNo();
        // Shows the event's error text as a toast; per the helper's name nothing shows when that
        // text is null.
        this.activity.showToastUnlessNull(responseEvent.getErrorInfo());
        this.onComplete();
    }
}
