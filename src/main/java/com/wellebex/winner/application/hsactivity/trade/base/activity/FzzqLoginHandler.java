package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Handles login responses and keeps the login activity's failure and token state. onMessage clears
 * token mode, then routes by error number. onComplete counts failures and turns on captcha
 * validation at the third one, and handleResponse switches token mode on for one error code. Each
 * path dismisses the notice dialog first.
 */
final class FzzqLoginHandler extends DataResponseHandler {
    final FzzqLoginActivity activity;

    FzzqLoginHandler(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message msg) {
        this.activity.dismissNoticeDialog();
        ResponseEvent event = (ResponseEvent) msg.obj;
        // Token state is cleared on every message before the outcome is checked.
        this.activity.tokenEnabled = false;
        this.activity.tokenType = "";
        // A null or "0" error number counts as success and goes to handleLoginResponse; any other
        // value only resets the login views.
        if (event.getErrorNo() == null || "0".equals(event.getErrorNo())) {
            FzzqLoginActivity.handleLoginResponse(this.activity, event);
        } else {
            this.activity.resetLoginViews();
        }
    }

    @Override
    public final void onComplete() {
        // The count rises on every completion. For example, counts 1 and 2 only reset the views,
        // count 3 also shows the captcha, and counts from 4 on skip that step because the test is
        // equality.
        this.activity.failureCount++;
        this.activity.dismissNoticeDialog();
        this.activity.resetLoginViews();
        // On the third failure the captcha is shown and the keyboard moves to its field
        if (this.activity.failureCount == 3) {
            FzzqLoginActivity.enableValidation(this.activity);
            this.activity.softKeyBoard.addEditText(this.activity.captchaEdit);
            this.activity.captchaEdit.requestFocus();
        }
    }

    @Override
    public final void handleResponse(ResponseEvent res) {
        this.activity.dismissNoticeDialog();
        // Error 716044 while token mode is off turns token mode on, reads auth_product_type from
        // the body and keeps the typed password and account; while it is on, the base handler
        // takes it.
        if ("716044".equals(res.getErrorNo()) && !this.activity.tokenEnabled) {
            this.activity.tokenEnabled = true;
            this.activity.tokenType = new DatasetPacket(res.getMessageBody()).getString("auth_product_type");
            this.activity.refreshTokenViews();
            this.activity.passwordValue = this.activity.passwordEdit.getText().toString();
            this.activity.accountValue = this.activity.accountEdit.getText().toString();
        } else {
            super.handleResponse(res);
        }
        // Runs on both branches, so the views are reset after either outcome.
        this.activity.resetLoginViews();
    }
}
